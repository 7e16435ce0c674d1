/*
 * Binds the delete-confirm dialog's layout: a FrameLayout root and four FontTextView children
 * (title, description, cancel and delete), each found by id in the private constructor. inflate is
 * the only factory. It inflates with no parent and casts to FrameLayout, and getRoot returns that
 * root for use as a dialog's content view.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;

/**
 * View binding of dialog_delete_quotes (the confirm dialog before saved quotes are deleted).
 */
public final class DialogDeleteQuotesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FontTextView txtTitle;
    @NonNull
    public final FontTextView txtDescription;
    @NonNull
    public final FontTextView txtCancel;
    @NonNull
    public final FontTextView txtDelete;

    private DialogDeleteQuotesBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.txtTitle = root.findViewById(R.id.txtTitle);
        this.txtDescription = root.findViewById(R.id.txtDescription);
        this.txtCancel = root.findViewById(R.id.txtCancel);
        this.txtDelete = root.findViewById(R.id.txtDelete);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogDeleteQuotesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout attributes on the root that need a parent are not turned into
        // params at inflate time; the dialog that receives the root supplies its own.
        return new DialogDeleteQuotesBinding(
                (FrameLayout) inflater.inflate(R.layout.dialog_delete_quotes, null, false));
    }
}
