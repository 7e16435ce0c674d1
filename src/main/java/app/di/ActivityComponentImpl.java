/*
 * Activity-level component that fills each screen's apiRepository field from the singleton
 * component and gives Hilt what it needs to create view models. Every screen hook reads the same
 * singleton provider, which is cached, so all screens receive one shared ApiRepository instance.
 * refresh and prepare do nothing.
 */
package app.di;

import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent;
import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponent {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
                                 ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void handle(NotificationContent notificationContent) {
        // The field stays unset until this method runs, so screen code must not rely on it before
        // then.
        notificationContent.apiRepository = this.singletonComponent.apiRepositoryProvider.get();
    }

    @Override
    public void handle(GraphicActivity graphicActivity) {
        graphicActivity.apiRepository = this.singletonComponent.apiRepositoryProvider.get();
    }

    @Override
    public void onPreviewReady(PreviewScreen previewScreen) {
        previewScreen.apiRepository = this.singletonComponent.apiRepositoryProvider.get();
    }

    @Override
    public void onPurchase(PurchaseActivity purchaseActivity) {
        purchaseActivity.apiRepository = this.singletonComponent.apiRepositoryProvider.get();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onEditAreaReady(EditAreaActivity editAreaActivity) {
        editAreaActivity.apiRepository = this.singletonComponent.apiRepositoryProvider.get();
    }

    @Override
    public void onContentTagReady(ContentTagDetailActivity contentTagDetailActivity) {
        contentTagDetailActivity.apiRepository = this.singletonComponent.apiRepositoryProvider.get();
    }

    /**
     * The key set and the builder are made anew on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of the view models that this component can create
        ArrayList list = new ArrayList<>(2);
        list.add("com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel");
        list.add("com.alvinex.creator.maker.dalvolia.app.viewmodel.SplashViewModel");
        // With two keys the last branch runs: both names go into a HashSet wrapped read-only; one
        // key would give a singleton set and no keys the empty set.
        Set set = list.isEmpty() ? Collections.emptySet()
                : list.size() == 1 ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // The keys equal the map keys in ViewModelComponentImpl.getHiltViewModelMap; the new
        // ViewComponentBuilder shares both parent components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set,
                new ViewComponentBuilder(this.singletonComponent, this.activityRetainedComponent));
    }
}
