package network

/**
 * The app's network module. Its provisions (OkHttp client, Retrofit, Api, ApiRepository) are
 * built by app.di.SingletonComponentImpl's providers, so it holds no state.
 */
class NetworkModule
