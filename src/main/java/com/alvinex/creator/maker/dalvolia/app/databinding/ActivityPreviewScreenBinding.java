/*
 * Binds the preview screen's layout: the root ConstraintLayout, exposed again as llMain, and the
 * back, home, saved-image, watermark, shimmer, ad container and four share views, all found by id
 * beneath the root. inflate inflates without a parent and passes the view to bind. bind casts the
 * view to ConstraintLayout and runs the private constructor, so it can also wrap a root that was
 * inflated elsewhere. getRoot and llMain return the same object.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of activity_preview_screen (the saved quote and its share buttons).
 */
public final class ActivityPreviewScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout llMain;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivSavedImage;
    @NonNull
    public final FrameLayout llRemoveWaterMark;
    @NonNull
    public final View imgShimmer;
    @NonNull
    public final ImageView ivFbShare;
    @NonNull
    public final ImageView ivInstaShare;
    @NonNull
    public final ImageView ivWaShare;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final FrameLayout adView;

    private ActivityPreviewScreenBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        // llMain is not a separate child but the root itself, so a change made through either
        // field acts on the same view.
        this.llMain = root;
        this.ivBack = root.findViewById(R.id.ivBack);
        this.ivHome = root.findViewById(R.id.ivHome);
        this.ivSavedImage = root.findViewById(R.id.ivSavedImage);
        this.llRemoveWaterMark = root.findViewById(R.id.llRemoveWaterMark);
        this.imgShimmer = root.findViewById(R.id.imgShimmer);
        this.ivFbShare = root.findViewById(R.id.ivFbShare);
        this.ivInstaShare = root.findViewById(R.id.ivInstaShare);
        this.ivWaShare = root.findViewById(R.id.ivWaShare);
        this.ivShare = root.findViewById(R.id.ivShare);
        this.adView = root.findViewById(R.id.adView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPreviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached; the caller adds it, for example with
        // setContentView(binding.root).
        return bind(inflater.inflate(R.layout.activity_preview_screen, null, false));
    }

    @NonNull
    public static ActivityPreviewScreenBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given view is not a ConstraintLayout, before
        // any child lookup runs.
        return new ActivityPreviewScreenBinding((ConstraintLayout) rootView);
    }
}
