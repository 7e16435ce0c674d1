/*
 * Binds the feedback form's views to fields. inflate inflates the layout without a parent and
 * casts its root to a LinearLayout. The constructor looks up each child by id once, so the screen
 * reaches the option texts, the text field, the image button and the send button directly.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of activity_feed_back (the feedback form).
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIssue;
    @NonNull
    public final ImageView ivFeedBack;
    /**
     * optionsLayout, optionTwoView and optionThreeView are the form's three option TextViews.
     */
    @NonNull
    public final TextView optionsLayout;
    @NonNull
    public final TextView optionTwoView;
    @NonNull
    public final TextView optionThreeView;
    @NonNull
    public final EditText edtFeedback;
    @NonNull
    public final ImageView ivAddImage;
    @NonNull
    public final Button sendButton;

    private ActivityFeedBackBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Every lookup searches below the root, and each runs only once, here.
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivIssue = rootView.findViewById(R.id.ivIssue);
        this.ivFeedBack = rootView.findViewById(R.id.ivFeedBack);
        this.optionsLayout = rootView.findViewById(R.id.optionsLayout);
        this.optionTwoView = rootView.findViewById(R.id.optionTwoView);
        this.optionThreeView = rootView.findViewById(R.id.optionThreeView);
        this.edtFeedback = rootView.findViewById(R.id.edtFeedback);
        this.ivAddImage = rootView.findViewById(R.id.ivAddImage);
        this.sendButton = rootView.findViewById(R.id.sendButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityFeedBackBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_feed_back, null, false));
    }
}
