/*
 * Binds the views of the tag-detail layout to fields. inflate inflates the layout without a parent
 * and passes it to bind, which casts the root to a CoordinatorLayout. The private constructor then
 * looks up each view by id once, so callers use the fields instead of searching the tree again.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of activity_content_tag_detail (a tag's templates). appbar, recyclerTags,
 * recyclerView and scrollTopButton are the same views under the names the shared listeners use.
 */
public final class ActivityContentTagDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout llMain;
    @NonNull
    public final LinearLayout llAppBar;
    @NonNull
    public final LinearLayout appbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView recyclerTags;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llEmptyLayout;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView scrollTopButton;
    @NonNull
    public final FrameLayout adView;

    private ActivityContentTagDetailBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        // llMain is the root itself, not a child looked up by id.
        this.llMain = rootView;
        this.llAppBar = rootView.findViewById(R.id.llAppBar);
        // Each alias holds the very view that was looked up, so code using either name acts on the
        // same object.
        this.appbar = llAppBar;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.rvList = rootView.findViewById(R.id.rvList);
        this.recyclerTags = rvList;
        this.recyclerView = rvList;
        this.llEmptyLayout = rootView.findViewById(R.id.llEmptyLayout);
        this.ivTop = rootView.findViewById(R.id.ivTop);
        this.scrollTopButton = ivTop;
        this.adView = rootView.findViewById(R.id.adView);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContentTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes take effect only
        // once the root is added to a container.
        return bind(inflater.inflate(R.layout.activity_content_tag_detail, null, false));
    }

    @NonNull
    public static ActivityContentTagDetailBinding bind(@NonNull View rootView) {
        // The cast requires a CoordinatorLayout root; any other root type throws
        // ClassCastException.
        return new ActivityContentTagDetailBinding((CoordinatorLayout) rootView);
    }
}
