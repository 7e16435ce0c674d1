/*
 * Runs ApiRepository and the raw ApiService against stub servers, using a Retrofit client
 * assembled as the app assembles it: Gson conversion, the Result call adapter and a logging
 * interceptor set to log nothing. Hawk is initialised without encryption before each test. One
 * test swaps OkHttp's dispatcher for a direct executor, so a call completes inside enqueue. The
 * others decode the content response and check its count and name order, including a hand-built
 * multipart form that asks for page two with a limit of two.
 */
package com.alvinex.creator.maker.dalvolia.app.network

import android.app.Application
import api.ApiService
import api.Servers
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.google.common.util.concurrent.MoreExecutors
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.call.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRepositoryTest {
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        StubServers.start()
        TestPrefs.init(RuntimeEnvironment.getApplication())
        api = buildApi(OkHttpClient.Builder())
    }

    // Built as app.di.SingletonComponentImpl builds the content server's client
    private fun buildApi(clientBuilder: OkHttpClient.Builder): ApiService {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain as in the app while producing no log
        // output.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return Retrofit.Builder()
            .baseUrl(Servers.baseUrl("https://service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(clientBuilder.addInterceptor(interceptor).build())
            .build()
            .create(ApiService::class.java)
    }

    @Test
    fun anAnswerThatArrivesBeforeTheCallSuspendsIsStillAResult() = runBlocking {
        // A dispatcher that runs each call where it is enqueued: the answer is in before the
        // coroutine can suspend
        val repository = ApiRepository(buildApi(OkHttpClient.Builder().dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService()))))

        val tags = repository.getContentTag()

        // getOrThrow rethrows a failed Result, so an early answer that got lost fails the test
        // instead of passing.
        assertTrue(tags.getOrThrow().string().contains("\"status\":true"))
    }

    @Test
    fun homeContentIsTheDataFoldersPublishedTemplatesNewestFirst() = runBlocking {
        val body = ApiRepository(api).getContent(1).getOrThrow().string()

        val content = Gson().fromJson(body, ContentResponse::class.java)
        assertEquals(true, content.status)
        assertEquals(3, content.count)
        // Three published templates, newest first; the first lists its two fonts in this order.
        assertEquals(listOf("Calm Sea", "Sunrise", "Night Sky"), content.data!!.map { it!!.name })
        assertEquals(listOf("Sans-Bold", "Sans-Regular"), content.data!![0]!!.fonts!!.map { it!!.name })
    }

    @Test
    fun pageTwoHoldsWhatFollowsTheLimit() = runBlocking {
        val form = RequestBuilder.buildParams()
        form.setType(MultipartBody.FORM)
        form.addFormDataPart("order_by", "created_at")
        form.addFormDataPart("order_by_type", "desc")
        // The where clause asks only for rows with status 1.
        form.addFormDataPart("where", RequestBuilder.buildWhere(listOf(RequestBuilder.buildCondition("status", "1"))).toString())
        form.addFormDataPart("limit", "2")
        form.addFormDataPart("page", "2")

        val content = Gson().fromJson(api.getContent(form.build()).await().getOrThrow().string(), ContentResponse::class.java)

        // count reports all four matching rows, while the page holds only two.
        assertEquals(4, content.count)
        // Ordered by created_at descending with limit 2, page 2 holds the third and fourth rows.
        assertEquals(listOf("Sunrise", "Night Sky"), content.data!!.map { it!!.name })
    }
}
