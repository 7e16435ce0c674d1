/*
 * View-model component that builds HomeViewModel and SplashViewModel on demand and exposes them to
 * Hilt through a map keyed by class name. Both take the singleton ApiRepository and the
 * application context, and HomeViewModel also gets the API service set on its api field. These
 * providers have no DoubleCheck wrapper, so each get makes a new view model.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository;
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel;
import com.alvinex.creator.maker.dalvolia.app.viewmodel.SplashViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ViewModelComponentImpl extends ViewModelComponent {
    public final SingletonComponentImpl singletonComponent;
    public Provider<HomeViewModel> homeViewModelProvider;
    public Provider<SplashViewModel> splashViewModelProvider;

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;
        public final SingletonComponentImpl singletonComponent;
        public final ViewModelComponentImpl viewModelComponent;

        public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
                                 ViewModelComponentImpl viewModelComponentImpl,
                                 int i) {
            this.singletonComponent = singletonComponentImpl;
            this.viewModelComponent = viewModelComponentImpl;
            this.id = i;
        }

        // id 0: home view model, 1: splash view model
        @Override
        public T get() {
            int i = this.id;
            if (i == 0) {
                ViewModelComponentImpl component = this.viewModelComponent;
                ApiRepository repository = this.singletonComponent.apiRepositoryProvider.get();
                // The context comes from the application context module; a null result throws
                // NullPointerException with the given message instead of reaching the view model.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                HomeViewModel model = new HomeViewModel(repository, context);
                // Set after construction, so HomeViewModel's constructor cannot use api; the
                // service is the same cached instance the repository was built with.
                model.api = component.singletonComponent.apiProvider.get();
                return (T) model;
            }
            if (i == 1) {
                ApiRepository repository = this.singletonComponent.apiRepositoryProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.applicationContextModule);
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return (T) new SplashViewModel(repository, context);
            }
            // The constructor assigns only ids 0 and 1, so reaching this throw means a provider
            // was given some other id.
            throw new AssertionError(this.id);
        }
    }

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
                                  ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.homeViewModelProvider = new SwitchingProvider<>(this.singletonComponent,
                this,
                0);
        this.splashViewModelProvider = new SwitchingProvider<>(this.singletonComponent,
                this,
                1);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // LinkedHashMap keeps insertion order, Home then Splash, and the keys equal the set built
        // in ActivityComponentImpl.
        Map map = new LinkedHashMap<>(3);
        map.put("com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel", this.homeViewModelProvider);
        map.put("com.alvinex.creator.maker.dalvolia.app.viewmodel.SplashViewModel", this.splashViewModelProvider);
        // The map always holds two entries here, so the read-only wrapper branch runs.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }
}
