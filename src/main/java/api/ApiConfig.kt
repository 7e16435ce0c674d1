package api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Unsplash's authorization header, added to each request of the Unsplash client. The access key
 * comes from the system property app.unsplash.key (none is kept in the code).
 */
object ApiConfig : Interceptor {
    const val KEY_SETTING = "app.unsplash.key"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Client-ID " + System.getProperty(KEY_SETTING, ""))
            .build()
        return chain.proceed(request)
    }
}
