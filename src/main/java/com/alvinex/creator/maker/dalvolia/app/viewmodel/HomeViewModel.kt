/*
 * Loads home-screen data: paged content, content tags and background categories. It also records
 * an install and checks for an in-app update. Each public fetch launches a coroutine in
 * viewModelScope, checks connectivity, calls ApiRepository, stores the raw JSON in PrefsHelper and
 * publishes parsed results through LiveData as Resource states. When offline, content and tags
 * fall back to their cached JSON. Paging state (currentPage, totalPages, shouldFetchContent) is
 * shared between handleContentApiCall and parseContentResponse, which updates it after each page.
 */
package com.alvinex.creator.maker.dalvolia.app.viewmodel

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackGroundCategory
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.google.gson.Gson
import android.content.Context
import util.Resource
import util.UpdateListener
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import prefs.PrefsHelper
import billing.NetworkUtils
import api.ApiService
import java.io.IOException

@SuppressLint("StaticFieldLeak")
class HomeViewModel(val apiRepository: ApiRepository, val context: Context) : ViewModel() {
    var loadingState = MutableLiveData<Boolean>()
    var selectedTab = MutableLiveData<TAB>()
    var isContentLoaded = MutableLiveData<Boolean>(false)
    var updateListener: UpdateListener? = null
    var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * Each getContent call that passes the shouldFetchContent check publishes Loading first, then
     * Success or Error.
     */
    var contentLiveData = MutableLiveData<Resource<List<ContentResponse.Data>>>()
    var contentTagLiveData = MutableLiveData<Resource<List<ContentTagResponse.Data>>>()
    /**
     * handleContentApiCall reads currentPage to choose the page to request, and
     * parseContentResponse reads it to decide caching; only page 1 is cached.
     */
    var currentPage = 1
    var totalPages = 1  // Default to 1 so initial API call is made
    var shouldFetchContent = true  // Track if content should be fetched

    // The service behind apiRepository, handed in by the DI with the view model.
    @JvmField
    var api: ApiService? = null

    /**
     * The update check starts at construction. updateListener is read inside the success callback,
     * so it gets whatever listener is assigned by then; with a null listener the result is
     * dropped. If the task fails, neither listener method is called.
     */
    init {
        selectedTab.value = TAB.HOME
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                // Only an update that is available and allowed as IMMEDIATE is reported; an update
                // allowing only other types goes to onNoUpdateAvailable.
                updateListener?.onUpdateAvailable(appUpdateInfo)
            } else {
                // No update available
                updateListener?.onNoUpdateAvailable()
            }
        }
    }

    /**
     * Does nothing when offline. The raw body is cached under "background_category" before
     * parsing, so JSON that fails to parse is still stored. A parse failure becomes null through
     * runCatching and skips the resource fetch.
     */
    fun getBackground() = viewModelScope.launch {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return@launch
        }
        apiRepository.getBackgroundCategory().fold(onSuccess = {
            val value = it.string()
            PrefsHelper.put("background_category", value)
            val bgCategoryResponse = runCatching { Gson().fromJson(value, BackGroundCategory::class.java) }.getOrNull()
            if (bgCategoryResponse != null && bgCategoryResponse.status == true && !bgCategoryResponse.data.isNullOrEmpty()) {
                // Resources are fetched only when status is true and the list is non-empty, and
                // only non-null categories are passed on.
                getBackgroundResources(bgCategoryResponse.data!!.filterNotNull())
            }
        },
            onFailure = {

            })
    }

    /**
     * parseContentResponse clears shouldFetchContent after an empty or unsuccessful page, so later
     * calls return without a request.
     */
    fun getContent() = viewModelScope.launch {

            // Fetch content only if we haven't reached the last page
            if (shouldFetchContent) {
                handleContentApiCall()
            }

    }

    /**
     * Tags have no paging state, so each call runs a full fetch.
     */
    fun getContentTag() = viewModelScope.launch {
        handleContentTagApiCall()
    }

    /**
     * On success the "installed_1" flag is set to true; failures and offline runs leave it
     * unchanged.
     */
    fun makeInstall() = viewModelScope.launch {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return@launch
        }
        apiRepository.makeInstall().fold(onSuccess = {

            PrefsHelper.put("installed_1", true)
        },
            onFailure = {
            }
        )

    }

    /**
     * Fetches and caches the resources of every background category in the list, last one first.
     */
    suspend fun getBackgroundResources(backgroundCategoryList: List<BackGroundCategory.Data>) {
        // Base case of the recursion, reached after the first element has been handled.
        if (backgroundCategoryList.isEmpty()) {
            return
        }
        // Example: for [A, B, C] this fetches C, caches it under "background_category_resources"
        // plus C's id, then recurses with [A, B]. A failure stops the chain, so categories before
        // the failed one are not fetched.
        val ch = backgroundCategoryList[backgroundCategoryList.lastIndex]
        val id = ch?.id.toString()
        apiRepository.getBackgroundCategoryResources(id).fold(onSuccess = {
            val value = it.string()
            PrefsHelper.put("background_category_resources" + id, value)
            getBackgroundResources(backgroundCategoryList.dropLast(1))
        },
            onFailure = {
            })
    }

    private suspend fun handleContentApiCall() {
        // Loading is published before any check, so observers see it even when an offline call
        // ends at once.
        contentLiveData.value = Resource.Loading()
        try {
            // Check network connectivity
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Offline, the cached JSON of page 1 is shown whatever currentPage is.
                val cacheValue = PrefsHelper.get("CACHE_HOME_LIST", "")
                if (cacheValue.isNotEmpty()) {
                    val contentResponse = Gson().fromJson(
                        PrefsHelper.get("CACHE_HOME_LIST", ""),
                        ContentResponse::class.java
                    )
                    contentLiveData.value = Resource.Success(contentResponse.data!!.filterNotNull())
                    Log.d("", "handleContentApiCall: ")
                } else {
                    contentLiveData.value = Resource.Error("No Internet Connection")
                }

                return
            }
            // Check if next page is available
            if (currentPage > totalPages) {
                contentLiveData.value = Resource.Error("No More Data Available")
                return
            }
            // Make API call for the current page
            val result = apiRepository.getContent(currentPage)
            // A successful result is parsed and published. A failed one is published as Error with
            // the exception message; if that message is null, the null assertion throws and the
            // catch below reports "Conversion Error".
            if (result.isSuccess) {
                val parsedResponse = parseContentResponse(result.getOrThrow())
                contentLiveData.value = parsedResponse
            }
            // Handle API failure
            result.exceptionOrNull()?.let { exception ->
                contentLiveData.value = Resource.Error(exception.message!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An IOException, such as one raised while reading the body, reports "Network
            // Failure". Anything else, such as a Gson parse error or a null assertion, reports
            // "Conversion Error".
            val errorMessage = if (e is IOException) "Network Failure" else "Conversion Error"
            contentLiveData.value = Resource.Error(errorMessage)
        }
    }

    private suspend fun handleContentTagApiCall() {
        contentTagLiveData.value = Resource.Loading()
        try {
            // Uses the same offline fallback as content, reading the "CACHE_HOME_TAG" entry.
            if (!NetworkUtils.isNetworkAvailable(context)) {

                val cacheValue =
                    PrefsHelper.get("CACHE_HOME_TAG", "")
                if (cacheValue.isNotEmpty()) {
                    val tagResponse = Gson().fromJson(
                        PrefsHelper.get("CACHE_HOME_TAG", ""),
                        ContentTagResponse::class.java
                    )
                    contentTagLiveData.value = Resource.Success(tagResponse.data!!.filterNotNull())
                    Log.d("", "handleContentApiCall: ")
                } else {
                    contentTagLiveData.value = Resource.Error("No Internet Connection")
                }
                Log.d(
                    "DUPLICATE",
                    "NoInternetConnection: contentTagResponse ${contentTagLiveData.value?.data?.size}"
                )
                return
            }
            Log.d(
                "DUPLICATE",
                "handleContentTagApiCall: apiRepository.getContentTag() ${contentTagLiveData.value?.data?.size}"
            )
            val result = apiRepository.getContentTag()
            if (result.isSuccess) {
                val parsedResponse = parseContentTagResponse(result.getOrThrow())
                contentTagLiveData.value = parsedResponse
            }
            result.exceptionOrNull()?.let { exception ->
                contentTagLiveData.value = Resource.Error(exception.message!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val errorMessage = if (e is IOException) "Network Failure" else "Conversion Error"
            contentTagLiveData.value = Resource.Error(errorMessage)
        }
    }

    /**
     * Reads the body once, caches it only for page 1, then derives totalPages from count.
     */
    fun parseContentResponse(responseBody: ResponseBody): Resource<List<ContentResponse.Data>> {
        val response = responseBody.string()
        if (currentPage == 1) {
            PrefsHelper.put("CACHE_HOME_LIST", response)
        }
        val contentResponse = Gson().fromJson(response, ContentResponse::class.java)
        if (contentResponse != null) {
            if (contentResponse.status == true) {

                // Pages of 20 items, rounded up
                totalPages = contentResponse.count!! / 20
                // Example: count 45 gives 45 / 20 = 2, and the remainder 5 adds one, so 3 pages.
                // Count 40 gives exactly 2. Count 0 gives 0, so the next content call reports no
                // more data. A missing count throws, and the caller reports "Conversion Error".
                if (contentResponse.count!! % 20 != 0) totalPages += 1  // Account for extra pages

                if (!contentResponse.data.isNullOrEmpty()) {
                    return Resource.Success(contentResponse.data!!.filterNotNull())
                }
                // An empty page with status true ends paging.
                shouldFetchContent = false
                return Resource.Success(emptyList())
            } else {
                // A status that is not true also ends paging, and it publishes an empty list
                // rather than an error.
                shouldFetchContent = false
                return Resource.Success(emptyList())
            }
        }
        // A null parse result, as Gson returns for an empty body, gives an empty list without
        // touching the paging state.
        return Resource.Success(emptyList())
    }

    /**
     * Unlike content, the tag body is cached on every successful response, and neither the status
     * nor an empty result changes any state.
     */
    fun parseContentTagResponse(responseBody: ResponseBody): Resource<List<ContentTagResponse.Data>> {
        val response = responseBody.string()
        PrefsHelper.put("CACHE_HOME_TAG", response)
        val contentResponse = Gson().fromJson(response, ContentTagResponse::class.java)
        if (contentResponse != null) {
            if (contentResponse.status == true) {


                if (!contentResponse.data.isNullOrEmpty()) {
                    return Resource.Success(contentResponse.data!!.filterNotNull())
                }

                return Resource.Success(emptyList())
            } else {

                return Resource.Success(emptyList())
            }
        }
        return Resource.Success(emptyList())
    }

    /**
     * Returns true only when the stored "app_ver" exceeds 15; with nothing stored, the default of
     * 15 gives false.
     */
    fun isAppUpdated(): Boolean {
        val saveVersionCode = PrefsHelper.get("app_ver", 15)
        // version code of this build
        val curVersionCode = 15
        return saveVersionCode > curVersionCode

    }

    enum class TAB {
        HOME, MY_QUOTES
    }
}
