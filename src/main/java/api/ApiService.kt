package api

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ExtraContentResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashSearchResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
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
 * parse into the pojos themselves. The DI graph (app.di.SingletonComponentImpl) provides it for
 * the content server, UnSplashRetrofitInstance for Unsplash and the IP lookup.
 */
interface ApiService {

    // Content server: ContentResponse (a where on id gives SingleContentRes)
    @POST("content/list")
    suspend fun getContent(@Body body: RequestBody): Result<ResponseBody>

    // ContentTagResponse
    @POST("content/tags")
    suspend fun getContentTags(@Body body: RequestBody): Result<ResponseBody>

    // TagDetailResponse; the tag is named by its id or its name
    @POST("content/tags/{tag}")
    suspend fun getContentTagDetail(@Body body: RequestBody, @Path("tag") tag: String): Result<ResponseBody>

    // CategoryWithFontRes
    @POST("fonts/categories")
    suspend fun getFontCategories(@Body body: RequestBody): Result<ResponseBody>

    // GraphicCategory
    @POST("graphics/categories")
    suspend fun getGraphicsCategories(@Body body: RequestBody): Result<ResponseBody>

    // GraphicResource
    @POST("graphics/list")
    suspend fun getGraphics(@Body body: RequestBody): Result<ResponseBody>

    // BackGroundCategory
    @POST("backgrounds/categories")
    suspend fun getBackgroundCategories(@Body body: RequestBody): Result<ResponseBody>

    // BackgroundResources
    @POST("backgrounds/list")
    suspend fun getBackgroundCategoryResources(@Body body: RequestBody): Result<ResponseBody>

    @POST("extra")
    suspend fun getExtraContent(@Body body: RequestBody): Result<ExtraContentResponse>

    @POST("install")
    suspend fun install(@Body body: RequestBody): Result<ResponseBody>

    @FormUrlEncoded
    @POST("user/update")
    suspend fun updateUserData(@FieldMap params: HashMap<String, String>): Result<ResponseBody>

    // Counters: the id of the template, font or background goes in the path
    @POST("content/{id}/view")
    suspend fun hitView(@Body body: RequestBody, @Path("id") id: String): Result<ResponseBody>

    @POST("content/{id}/download")
    suspend fun downloadQuote(@Body body: RequestBody, @Path("id") id: String): Result<ResponseBody>

    @POST("fonts/{id}/download")
    suspend fun downloadFont(@Body body: RequestBody, @Path("id") id: String): Result<ResponseBody>

    @POST("backgrounds/{id}/download")
    suspend fun downloadBackgrounds(@Body body: RequestBody, @Path("id") id: String): Result<ResponseBody>

    // Unsplash: the newest photos, a search, and the download ping of a picked photo
    @GET("photos")
    suspend fun getPhotos(@Query("page") page: Int, @Query("per_page") perPage: Int): Result<UnSplashResponse>

    @GET("search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Result<UnSplashSearchResponse>

    // links.download_location of the photo, absolute or relative to the Unsplash base URL
    @GET
    suspend fun trackDownload(@Url url: String): Result<ResponseBody>

    // IP lookup: the caller's country, region and city
    @GET("json")
    suspend fun getIpDetails(): Result<ResponseBody>
}
