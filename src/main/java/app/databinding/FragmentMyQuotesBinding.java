/*
 * Holds the views of fragment_my_quotes. bind casts the given view to the CoordinatorLayout root,
 * and the constructor looks up each child by id once, so later reads are plain field access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of fragment_my_quotes (the saved quotes). recyclerView is rvList under the name the
 * shared listeners use.
 */
public final class FragmentMyQuotesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout llMain;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout llEmptyLayout;
    @NonNull
    public final View loadingView;
    @NonNull
    public final ImageView ivTop;

    /**
     * Private; bind is the only way to build one.
     */
    private FragmentMyQuotesBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        // llMain is the root itself, not a child view.
        this.llMain = rootView;
        this.rvList = rootView.findViewById(R.id.rvList);
        // An alias of rvList: the same RecyclerView object under a second name.
        this.recyclerView = rvList;
        this.llEmptyLayout = rootView.findViewById(R.id.llEmptyLayout);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.ivTop = rootView.findViewById(R.id.ivTop);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyQuotesBinding bind(@NonNull View rootView) {
        // Any view other than a CoordinatorLayout makes this cast throw ClassCastException.
        return new FragmentMyQuotesBinding((CoordinatorLayout) rootView);
    }
}
