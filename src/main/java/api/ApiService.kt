package api

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ExtraContentResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashSearchResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's Retrofit interface for its three servers. The content server's calls post the
 * multipart form that RequestBuilder builds; most answer with the raw JSON, which the callers
 * parse into the pojos themselves. Each call is a Call<Result<…>> (result.call.ResultCallAdapterFactory)
 * that the callers await: a suspend fun returning the inline Result hands back the boxed Result
 * whenever the answer comes before the coroutine suspends. The DI graph (app.di.SingletonComponentImpl) provides it for
 * the content server, UnSplashRetrofitInstance for Unsplash and the IP lookup.
 */
interface ApiService {

    // Content server: ContentResponse (a where on id gives SingleContentRes)
    @POST("content/list")
    fun getContent(@Body body: RequestBody): Call<Result<ResponseBody>>

    // ContentTagResponse
    @POST("content/tags")
    fun getContentTags(@Body body: RequestBody): Call<Result<ResponseBody>>

    // TagDetailResponse; the tag is named by its id or its name
    @POST("content/tags/{tag}")
    fun getContentTagDetail(@Body body: RequestBody, @Path("tag") tag: String): Call<Result<ResponseBody>>

    // CategoryWithFontRes
    @POST("fonts/categories")
    fun getFontCategories(@Body body: RequestBody): Call<Result<ResponseBody>>

    // GraphicCategory
    @POST("graphics/categories")
    fun getGraphicsCategories(@Body body: RequestBody): Call<Result<ResponseBody>>

    // GraphicResource
    @POST("graphics/list")
    fun getGraphics(@Body body: RequestBody): Call<Result<ResponseBody>>

    // BackGroundCategory
    @POST("backgrounds/categories")
    fun getBackgroundCategories(@Body body: RequestBody): Call<Result<ResponseBody>>

    // BackgroundResources
    @POST("backgrounds/list")
    fun getBackgroundCategoryResources(@Body body: RequestBody): Call<Result<ResponseBody>>

    @POST("extra")
    fun getExtraContent(@Body body: RequestBody): Call<Result<ExtraContentResponse>>

    @POST("install")
    fun install(@Body body: RequestBody): Call<Result<ResponseBody>>

    @FormUrlEncoded
    @POST("user/update")
    fun updateUserData(@FieldMap params: HashMap<String, String>): Call<Result<ResponseBody>>

    // Counters: the id of the template, font or background goes in the path
    @POST("content/{id}/view")
    fun hitView(@Body body: RequestBody, @Path("id") id: String): Call<Result<ResponseBody>>

    @POST("content/{id}/download")
    fun downloadQuote(@Body body: RequestBody, @Path("id") id: String): Call<Result<ResponseBody>>

    @POST("fonts/{id}/download")
    fun downloadFont(@Body body: RequestBody, @Path("id") id: String): Call<Result<ResponseBody>>

    @POST("backgrounds/{id}/download")
    fun downloadBackgrounds(@Body body: RequestBody, @Path("id") id: String): Call<Result<ResponseBody>>

    // Unsplash: the newest photos, a search, and the download ping of a picked photo
    @GET("photos")
    fun getPhotos(@Query("page") page: Int, @Query("per_page") perPage: Int): Call<Result<UnSplashResponse>>

    @GET("search/photos")
    fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<Result<UnSplashSearchResponse>>

    // links.download_location of the photo, absolute or relative to the Unsplash base URL
    @GET
    fun trackDownload(@Url url: String): Call<Result<ResponseBody>>

    // IP lookup: the caller's country, region and city
    @GET("json")
    fun getIpDetails(): Call<Result<ResponseBody>>
}
