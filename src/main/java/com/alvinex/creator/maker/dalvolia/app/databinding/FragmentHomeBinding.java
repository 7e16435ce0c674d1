/*
 * Binds the home feed layout: a CoordinatorLayout root, a SwipeRefreshLayout, two RecyclerViews
 * and a top ImageView. Unlike the other bindings here, bind looks the children up and passes them
 * into the constructor, and inflate can add the root to a parent itself. The root is kept
 * privately as rootView and publicly as llCor. rvList and ivTop are also stored under the names
 * recyclerView and imageView, so every pair of names reaches one view object.
 */
package com.alvinex.creator.maker.dalvolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of fragment_home (the home feed).
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout llCor;
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final RecyclerView rvTagList;
    @NonNull
    public final RecyclerView rvList;
    /** rvList under the name the shared listeners use. */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView ivTop;
    /** ivTop under the name the shared listeners use. */
    @NonNull
    public final ImageView imageView;

    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull RecyclerView rvTagList, @NonNull RecyclerView rvList, @NonNull ImageView ivTop) {
        this.rootView = rootView;
        // llCor is the root itself, not a separate coordinator child.
        this.llCor = rootView;
        this.swipeToRefresh = swipeToRefresh;
        this.rvTagList = rvTagList;
        this.rvList = rvList;
        this.recyclerView = rvList;
        this.ivTop = ivTop;
        this.imageView = ivTop;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params without adding it; the root is then added by hand only when attachToParent is
        // true, and with false the parent serves only for those params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The root cast requires the layout's top view to be a CoordinatorLayout; each child is
        // searched for once, here, and the results are fixed in the fields.
        return new FragmentHomeBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.swipeToRefresh),
                rootView.findViewById(R.id.rvTagList),
                rootView.findViewById(R.id.rvList),
                rootView.findViewById(R.id.ivTop));
    }
}
