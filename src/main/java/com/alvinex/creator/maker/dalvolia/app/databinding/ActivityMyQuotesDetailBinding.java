/*
 * Holds the my-quotes detail layout's root ConstraintLayout along with its back, delete and share
 * image views and its ViewPager. The private constructor looks up each of these by id once.
 * inflate is the only factory. It inflates the layout with no parent and casts the result to
 * ConstraintLayout, so the layout's top view must be a ConstraintLayout. getRoot hands that same
 * root to whoever calls setContentView.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of activity_my_quotes_detail (a pager of the saved quotes).
 */
public final class ActivityMyQuotesDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each child is found by a search beneath root at construction time, so views added to the
     * tree later are not picked up by these fields.
     */
    private ActivityMyQuotesDetailBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        this.ivBack = root.findViewById(R.id.ivBack);
        this.ivDelete = root.findViewById(R.id.ivDelete);
        this.ivShare = root.findViewById(R.id.ivShare);
        this.viewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMyQuotesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached anywhere and no
        // container layout params are applied; the caller attaches it, for instance through
        // setContentView.
        return new ActivityMyQuotesDetailBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_my_quotes_detail, null, false));
    }
}
