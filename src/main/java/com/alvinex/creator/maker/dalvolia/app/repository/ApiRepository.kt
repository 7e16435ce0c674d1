/*
 * Builds the multipart form request for each remote listing, lookup and tracking call and hands it
 * to the injected ApiService, suspending on Retrofit's await until the call finishes. Most methods
 * start from a fresh RequestBuilder.buildParams() builder, set form encoding, add paging, sorting
 * and a JSON "where" filter, then build the body and pass it to the matching service method. Most
 * filters keep only rows with status 1 and scheduled 0, written either as literal JSON strings or
 * through RequestBuilder.buildWhere and buildCondition. The class keeps no state between calls, so
 * the methods need no particular call order, and apart from the builder calls only makeInstall
 * reads PrefsHelper.
 */
package com.alvinex.creator.maker.dalvolia.app.repository

import com.alvinex.creator.maker.dalvolia.app.network.RequestBuilder
import api.ApiService
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.await
import prefs.PrefsHelper

/**
 * Holds no mutable state of its own, and every request body is assembled inside the method that
 * sends it.
 */
class ApiRepository(private val api: ApiService){

    /**
     * Fetches one page of content, newest first by created_at, 20 per page, asking for categories
     * and fonts through the "with" part. The page number is sent as its decimal string, so page 3
     * goes out as "3".
     */
    suspend fun getContent(page: Int): Result<ContentModel> {

        // A new builder on each call keeps parts from earlier requests out of this body.
        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("order_by", "created_at")
        postApiParams.addFormDataPart("order_by_type", "desc")
        postApiParams.addFormDataPart("limit", "20")
        postApiParams.addFormDataPart("with", "categories-fonts")
        // The filter is a JSON array of {key, condition, value} objects that keeps only rows where
        // status equals "1" and scheduled equals "0".
        postApiParams.addFormDataPart(
            "where",

            "[" +
                    "{" +
                    "\"key\":\"status\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"1\"" +
                    "}," +
                    "{" +
                    "\"key\":\"scheduled\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"0\"" +
                    "}" +
                    "]"

        )

        postApiParams.addFormDataPart("page",page.toString())

        val params = postApiParams.build()
        // await suspends the coroutine until the response arrives, and Retrofit's await throws on
        // a network failure or a non-2xx status instead of returning, so callers must handle the
        // exception.
        return api.getContent(params).await()

    }

    /**
     * Loads font categories in ascending "sort" order with their fonts nested as children, using
     * 2000 as the cap for both categories and children. Unlike the graphics and background
     * category calls, it sends no where filter.
     */
    suspend fun getFontCategory(): Result<FontsCategoryModel> {
        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("order_by", "sort")
        postApiParams.addFormDataPart("order_by_type", "asc")
        postApiParams.addFormDataPart("limit", "2000")
        postApiParams.addFormDataPart("with_child", "fonts")
        postApiParams.addFormDataPart("child_limit", "2000")

        val params = postApiParams.build()
        return api.getFontCategories(params).await()
    }

    /**
     * Uses the same status and scheduled filter as getContent, but builds it through buildWhere
     * from two buildCondition entries instead of a literal string, then turns the result into text
     * with toString.
     */
    suspend fun getGraphicsCategories(): Result<GraphicsCategoriesModel> {
        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("limit", "2000")
        postApiParams.addFormDataPart("page", "1")
        postApiParams.addFormDataPart("order_by", "sort")
        postApiParams.addFormDataPart("order_by_type", "asc")
        val where =
            RequestBuilder.buildWhere(
                listOf(
                    RequestBuilder.buildCondition("status", "1"),
                    RequestBuilder.buildCondition("scheduled", "0")
                )
            ).toString()
        postApiParams.addFormDataPart("where", where)
        val params = postApiParams.build()
        return api.getGraphicsCategories(params).await()
    }

    /**
     * Background categories come back in descending sort order, capped at 200, and no page part is
     * sent.
     */
    suspend fun getBackgroundCategory(): Result<BackgroundCategoryModel> {
        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("order_by", "sort")
        postApiParams.addFormDataPart("order_by_type", "desc")
        postApiParams.addFormDataPart("limit", "200")
        postApiParams.addFormDataPart(
            "where",

            "[" +
                    "{" +
                    "\"key\":\"status\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"1\"" +
                    "}," +
                    "{" +
                    "\"key\":\"scheduled\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"0\"" +
                    "}" +
                    "]"
        )

        val params = postApiParams.build()

        return  api.getBackgroundCategories(params).await()
    }

    /**
     * Pages through the graphics of one category, 24 per page in ascending sort order. The
     * category id is added as a third condition next to status and scheduled.
     */
    suspend fun getGraphicsList(graphicCategoryId: String, page: Int): Result<GraphicsListModel> {

        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("limit", "24" )
        postApiParams.addFormDataPart("page", page.toString() )
        postApiParams.addFormDataPart("order_by", "sort")
        postApiParams.addFormDataPart("order_by_type", "asc")
        val where =
            RequestBuilder.buildWhere(
                listOf(
                    RequestBuilder.buildCondition(
                        "primarygraphicscategory_id",
                        graphicCategoryId
                    ),
                    RequestBuilder.buildCondition("status", "1"),
                    RequestBuilder.buildCondition("scheduled", "0")
                )
            ).toString()
        postApiParams.addFormDataPart("where", where)
        // A single {by, type} object is wrapped with buildWhere to form the order_by_array part,
        // so the array builder is reused here for ordering rather than filtering.
        val order = JSONObject()
        order.put("by", "free")
        order.put("type", "pro")
        val orderByArray =
            RequestBuilder.buildWhere(listOf(order)).toString()
        postApiParams.addFormDataPart("order_by_array", orderByArray)
        val params = postApiParams.build()
        return api.getGraphics(params).await()
    }

    /**
     * Fetches the resources of one background category in a single request, capped at 2000 and
     * newest first, with the parent category attached through "with".
     */
    suspend fun getBackgroundCategoryResources(backGroundCategoryID: String): Result<BackgroundCategoryResourcesModel> {

        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("order_by", "created_at")
        postApiParams.addFormDataPart("order_by_type", "desc")
        postApiParams.addFormDataPart("with", "backgroundcategories")
        // JSONObject.quote wraps the id in quotes and escapes quotes and backslashes. An id such
        // as a"b becomes "a\"b", so the id cannot break the JSON array.
        postApiParams.addFormDataPart(
            "where",

            "[" +
                    "{" +
                    "\"key\":\"status\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"1\"" +
                    "}," +
                    "{" +
                    "\"key\":\"scheduled\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"0\"" +
                    "}," +
                    "{" +
                    "\"key\":\"primarybackgroundcategory_id\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":${JSONObject.quote(backGroundCategoryID)}" +
                    "}" +
                    "]"
        )

        postApiParams.addFormDataPart("limit","2000")


        val params = postApiParams.build()
        return api.getBackgroundCategoryResources(params).await()
    }

    /**
     * Reports an install with the fixed version "1.2.3" and the stored country code and name. If
     * either preference is missing, an empty string is sent in its place.
     */
    suspend fun makeInstall(): Result<ResponseBody> {
        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("version","1.2.3")
        postApiParams.addFormDataPart("country_code",PrefsHelper.get("COUNTRY_CODE", ""))
        postApiParams.addFormDataPart("country_name",PrefsHelper.get("COUNTRY_NAME", ""))

        val params = postApiParams.build()

        return api.install(params).await()
    }

    /**
     * Returns featured tags only, by adding featured = 1 as a third condition, and asks for the
     * first page of at most 200, newest first.
     */
    suspend fun getContentTag(): Result<ContentTagModel> {

        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("order_by", "created_at")
        postApiParams.addFormDataPart("order_by_type", "desc")
        postApiParams.addFormDataPart("limit", "200")
        postApiParams.addFormDataPart("page", "1")
        postApiParams.addFormDataPart(
            "where",

            "[{" +
                    "\"key\":\"status\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"1\"" +
                    "}," +
                    "{" +
                    "\"key\":\"scheduled\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"0\"" +
                    "}," +
                    "{" +
                    "\"key\":\"featured\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"1\"" +
                    "}]"
        )

        val params = postApiParams.build()

        return api.getContentTags(params).await()
    }

    /**
     * The tag id goes to the service as a separate argument, not as a form part. The body carries
     * paging (20 per page), the status and scheduled filter, and with_content "yes" together with
     * categories-fonts.
     */
    suspend fun getContentTagDetail(id: String, page: Int): Result<ContentTagDetailModel> {

        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("page", page.toString())
        postApiParams.addFormDataPart("limit", "20")
        postApiParams.addFormDataPart("order_by", "created_at")
        postApiParams.addFormDataPart("order_by_type", "desc")
        postApiParams.addFormDataPart(
            "where",
            "[" +
                    "{" +
                    "\"key\":\"status\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"1\"" +
                    "}," +
                    "{" +
                    "\"key\":\"scheduled\"," +
                    "\"condition\":\"=\"," +
                    "\"value\":\"0\"" +
                    "}" +
                    "]"
        )



        postApiParams.addFormDataPart("with", "categories-fonts")
        postApiParams.addFormDataPart("with_content", "yes")

        val params = postApiParams.build()

        return api.getContentTagDetail(params, id).await()
    }
    
    /**
     * Looks up one item by id through the same endpoint and result type as getContent. Only the
     * with part and the id, status and scheduled conditions are sent, with no page, limit or
     * ordering parts.
     */
    suspend fun getSingleContent(id : String) : Result<ContentModel>{

        // The id is passed through JSONObject.quote, so the value stays a valid JSON string
        // whatever characters it holds.
        val condition =
            "["+
                    "{"+
                    "\"key\":\"id\","+
                    "\"condition\":\"=\","+
                    "\"value\":${JSONObject.quote(id)}"+
             "},"+
                    "{"+
                    "\"key\":\"status\","+
                    "\"condition\":\"=\","+
                    "\"value\":\"1\""+
                    "},"+
                    "{"+
                    "\"key\":\"scheduled\","+
                    "\"condition\":\"=\","+
                    "\"value\":\"0\""+
                    "}"+
                    "]"

        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("with", "categories-fonts")
        postApiParams.addFormDataPart("where", condition)


        val params = postApiParams.build()
        return api.getContent(params).await()

    }

    /**
     * Passes the caller's map straight to the service, with no form builder and no default parts
     * added here.
     */
    suspend fun updateUserData(params: HashMap<String, String>): Result<ResponseBody> = api.updateUserData( params ).await()

    /**
     * The view and download calls each send RequestBuilder.build() along with the url the caller
     * supplies, and return the response as a ResponseBody wrapped in Result.
     */
    suspend fun hitViewApi(url: String): Result<ResponseBody> {
        return api.hitView(RequestBuilder.build(), url).await()
    }

    suspend fun hitDownloadQuoteApi(url: String): Result<ResponseBody> {
        return api.downloadQuote(RequestBuilder.build(), url).await()
    }

    suspend fun hitDownloadFontApi(url: String): Result<ResponseBody> {
        return api.downloadFont(RequestBuilder.build(), url).await()
    }

    suspend fun hitDownloadBackgroundsApi(url: String): Result<ResponseBody> {
        return api.downloadBackgrounds(RequestBuilder.build(), url).await()
    }

    /**
     * Sends only the "modules" part, with no paging, sorting or filter parts.
     */
    suspend fun getExtraContent(): Result<ExtraContentModel> {
        val postApiParams = RequestBuilder.buildParams()
        postApiParams.setType(MultipartBody.FORM)
        postApiParams.addFormDataPart("modules","extra-shareapp-updates")

        val params = postApiParams.build()

        return  api.getExtraContent(params).await()
    }
}
