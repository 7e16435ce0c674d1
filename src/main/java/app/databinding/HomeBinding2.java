/*
 * Keeps the home screen's tab bar in step with HomeViewModel. setViewModel stores the model and
 * marks it dirty. executeBindings then reads selectedTab and isContentLoaded, registers them under
 * local field ids 0 and 1, and pushes the results into the tab icons and texts through
 * BindingAdapters. When either LiveData changes, onFieldChange sets that field's dirty bit so
 * another executeBindings follows. Clicks run the other way: each ViewClickListener calls
 * _internalCallbackOnClick with its source id, which writes the chosen tab into selectedTab.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;
import callback.ViewClickListener;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView;
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel;

/**
 * Binding for the home layout: it observes the view model's selectedTab and isContentLoaded
 * LiveData, draws the two tab icons and texts, and wires click listeners on llMyQuotesTab and llHomeTab.
 */
public final class HomeBinding2 extends HomeBinding implements ViewClickListener.ClickCallback {

    /**
     * Slots 7 to 20 are found by id. Slots 1 to 6 (the two tab rows with their icons and texts)
     * are not listed here. They are filled from the views' binding tags, which the constructor
     * then clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.llAppBar, 9);
        sViewsWithIds.put(R.id.ivInsta, 10);
        sViewsWithIds.put(R.id.txtTitle, 11);
        sViewsWithIds.put(R.id.ivSetting, 12);
        sViewsWithIds.put(R.id.llDeleteBar, 13);
        sViewsWithIds.put(R.id.ivDeleteBack, 14);
        sViewsWithIds.put(R.id.txtFileCount, 15);
        sViewsWithIds.put(R.id.ivSelection, 16);
        sViewsWithIds.put(R.id.ivDelete, 17);
        sViewsWithIds.put(R.id.frameContent, 18);
        sViewsWithIds.put(R.id.llBottomBar, 19);
        sViewsWithIds.put(R.id.ivAdd, 20);
    }
    /**
     * Bits: 1 means selectedTab changed, 2 means isContentLoaded changed, 4 means the view model
     * was replaced, and 8 means a full bind (constructor or invalidateAll). The field starts at
     * -1, all bits set, until the constructor assigns 8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FontTextView txtHomeTab;
    @NonNull
    public final ImageView ivMyQuotes;
    @NonNull
    public final FontTextView txtMyQuotes;
    // click listeners
    @NonNull
    public final ViewClickListener mCallback7;
    @NonNull
    public final ViewClickListener mCallback8;

    public HomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, the six tagged tab views at 1 to 6, and the fourteen ids at 7
        // to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private HomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView) bindings[15]
            , (com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView) bindings[11]
            );
        this.ivHome.setTag(null);
        this.llMyQuotesTab.setTag(null);
        this.llHomeTab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.txtHomeTab = (com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView) bindings[3];
        this.txtHomeTab.setTag(null);
        this.ivMyQuotes = (ImageView) bindings[5];
        this.ivMyQuotes.setTag(null);
        this.txtMyQuotes = (com.alvinex.creator.maker.dalvolia.app.fontView.FontTextView) bindings[6];
        this.txtMyQuotes.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ViewClickListener(this, 2);
        // Passing this as the callback routes both listeners to _internalCallbackOnClick. They are
        // created before the first rebind so that executeBindings can attach them.
        mCallback8 = new ViewClickListener(this, 1);
        synchronized(this) {
                // 8 alone passes the & 15, & 13 and & 8 tests. So the first executeBindings
                // attaches the listeners and draws both tabs, even before a view model is set.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 4, which passes the & 15 and & 13 tests but not & 8. A new model therefore redraws
     * icons and texts without reattaching the click listeners. notifyPropertyChanged(2) uses the
     * same id that setVariable accepts.
     */
    @Override
    public final void setViewModel(@Nullable com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for selectedTab and 1 for
        // isContentLoaded. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsContentLoaded((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelSelectedTab(androidx.lifecycle.MutableLiveData ViewModelSelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the selectedTab handler but sets bit 2. Only the icon block (mask 15) tests that
     * bit, since the tab texts do not use the loaded state.
     */
    private boolean onChangeViewModelIsContentLoaded(androidx.lifecycle.MutableLiveData ViewModelIsContentLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel viewModel = mViewModel;
        boolean viewModelSelectedTabHOME = false;
        LiveData viewModelSelectedTab = null;
        LiveData viewModelIsContentLoaded = null;
        com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel.TAB viewModelSelectedTabGetValue = null;
        java.lang.Boolean viewModelIsContentLoadedGetValue = null;
        boolean viewModelSelectedTabMYCOLLECTION = false;

        // 15 is bits 1, 2, 4 and 8, so any of these changes re-reads both LiveData values.
        if ((dirtyFlags & 15) != 0) {


            // With no view model, both LiveData stay null and the tab value stays null. Both
            // selection booleans then come out false, so neither tab is drawn as selected.
            if (viewModel != null) {
                // read viewModel.selectedTab
                viewModelSelectedTab = viewModel.getSelectedTab();
                // read viewModel.isContentLoaded
                viewModelIsContentLoaded = viewModel.isContentLoaded();
            }
            // Registering on every pass keeps observers on whichever LiveData the current model
            // returns. A replaced model's LiveData take over the same ids 0 and 1.
            updateLiveDataRegistration(0, viewModelSelectedTab);
            updateLiveDataRegistration(1, viewModelIsContentLoaded);


            if (viewModelSelectedTab != null) {
                // read viewModel.selectedTab.getValue()
                viewModelSelectedTabGetValue = (HomeViewModel.TAB) viewModelSelectedTab.getValue();
            }
            if (viewModelIsContentLoaded != null) {
                // read viewModel.isContentLoaded.getValue()
                viewModelIsContentLoadedGetValue = (Boolean) viewModelIsContentLoaded.getValue();
            }


            // read viewModel.selectedTab.getValue() == TAB.HOME
            viewModelSelectedTabHOME = (viewModelSelectedTabGetValue) == (com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel.TAB.HOME);
            // read viewModel.selectedTab.getValue() == TAB.MY_QUOTES
            viewModelSelectedTabMYCOLLECTION = (viewModelSelectedTabGetValue) == (com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel.TAB.MY_QUOTES);
            if((dirtyFlags & 15) != 0) {
                if(viewModelSelectedTabHOME) {
                        dirtyFlags |= 32;
                }
                else {
                        dirtyFlags |= 16;
                }
            }
            if((dirtyFlags & 15) != 0) {
                if(viewModelSelectedTabMYCOLLECTION) {
                        dirtyFlags |= 128;
                }
                else {
                        dirtyFlags |= 64;
                }
            }
        }
        // Icons depend on both the selected tab and isContentLoaded, so they use the full mask.
        // For example, a change to isContentLoaded alone (dirty bits = 2) passes 2 & 15 but fails
        // 2 & 13, so it redraws the icons only.
        if ((dirtyFlags & 15) != 0) {
            BindingAdapters.setTabIcon(this.ivHome, viewModelIsContentLoadedGetValue, viewModelSelectedTabHOME, HomeViewModel.TAB.HOME);
            BindingAdapters.setTabIcon(this.ivMyQuotes, viewModelIsContentLoadedGetValue, viewModelSelectedTabMYCOLLECTION, HomeViewModel.TAB.MY_QUOTES);
        }
        // Only bit 8 attaches listeners, so they are set once per full bind and not on every data
        // change.
        if ((dirtyFlags & 8) != 0) {
            this.llMyQuotesTab.setOnClickListener(mCallback7);
            this.llHomeTab.setOnClickListener(mCallback8);
        }
        // 13 is bits 1, 4 and 8: the texts follow the selected tab, a new model, or a full bind.
        // They skip bit 2 because isContentLoaded does not affect them.
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setTabSelected(this.txtHomeTab, viewModelSelectedTabHOME);
            BindingAdapters.setTabSelected(this.txtMyQuotes, viewModelSelectedTabMYCOLLECTION);
        }
    }

    // Click callbacks: 1 is the home tab (llHomeTab), 2 the My Quotes tab (llMyQuotesTab).
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model once. A click before setViewModel, or after the model is set to null,
        // changes nothing.
        com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Any source id other than 1 selects MY_QUOTES.
            viewModel.getSelectedTab().setValue(sourceId == 1 ? HomeViewModel.TAB.HOME : HomeViewModel.TAB.MY_QUOTES);
        }
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to bit 8 alone, which still passes every mask, so all views and
        // listeners are rebound.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the viewModel variable id. A value of another type fails the cast with
        // ClassCastException. Any other id returns false.
        if (2 == variableId) {
            setViewModel((com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
