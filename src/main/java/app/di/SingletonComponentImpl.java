/*
 * App-wide component that creates the network stack and the repository once and shares them. Three
 * providers form a chain: the repository needs the API service, which needs the Retrofit client.
 * Each is wrapped in DoubleCheck, so the first get builds the object and later calls return that
 * same one.
 */
package app.di;

import result.call.ResultCallAdapterFactory;

import api.ApiService;
import api.Servers;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;


import network.NetworkModule;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;



public final class SingletonComponentImpl extends SingletonComponent {
    public final NetworkModule appModule;
    public Provider<ApiService> apiProvider;
    public final ApplicationContextModule applicationContextModule;
    public Provider<ApiRepository> apiRepositoryProvider;
    public Provider<Retrofit> retrofitProvider;
    public final SingletonComponentImpl self = this;

    /**
     * One class serves all three providers and picks what to build by its id.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;
        public final SingletonComponentImpl singletonComponent;

        public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int i) {
            this.singletonComponent = singletonComponentImpl;
            this.id = i;
        }

        // id 0: repository, 1: api, 2: rest client
        @Override
        public T get() {
            int i = this.id;
            if (i == 0) {
                // Reads the sibling provider field at call time, so all three fields must be
                // assigned before the first get; the constructor does that before it returns.
                return (T) new ApiRepository(this.singletonComponent.apiProvider.get());
            }
            if (i == 1) {
                Retrofit retrofit = this.singletonComponent.retrofitProvider.get();
                Object api = retrofit.create(ApiService.class);
                return (T) api;
            } else if (i == 2) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // Level NONE makes the interceptor log nothing, though it stays in the client's
                // chain.
                interceptor.level(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.interceptors().add(interceptor);
                OkHttpClient client = clientBuilder.build();
                // The Retrofit setup ties the base URL from Servers.baseUrl, Gson parsing and
                // ResultCallAdapterFactory to the OkHttp client built above.
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(Servers.baseUrl("https://service.example/"));
                GsonConverterFactory converterFactory = GsonConverterFactory.create();
                builder.addConverterFactory(converterFactory);
                ResultCallAdapterFactory adapterFactory = new ResultCallAdapterFactory();
                builder.addCallAdapterFactory(adapterFactory);
                builder.client(client);
                return (T) builder.build();
            }
            // Any id other than 0, 1 or 2 throws, carrying the id, instead of returning null.
            throw new AssertionError(this.id);
        }
    }

    public SingletonComponentImpl(NetworkModule appModule, ApplicationContextModule applicationContextModule) {
        this.appModule = appModule;
        this.applicationContextModule = applicationContextModule;
        // Built bottom-up, though the order does not matter here, since the providers look each
        // other up only inside get.
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        this.apiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.apiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    }

    @Override
    public void inject() {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder bound to this component.
        return new ViewModelComponentBuilder(this.self);
    }
}
