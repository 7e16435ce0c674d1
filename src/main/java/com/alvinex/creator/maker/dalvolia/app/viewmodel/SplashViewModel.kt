/*
 * Fetches launch settings from the server when online, stores them in preferences and reports
 * progress through one LiveData of UiState. fetchExtraContent, also reached through
 * refreshPurchases, launches on viewModelScope, and handleApiCall then posts Loading followed by a
 * Success or an Error. A successful response writes each setting under a fixed key and succeeds
 * with a flag taken from the reported app version. A response whose status is not true succeeds
 * with false and stores nothing.
 */
package com.alvinex.creator.maker.dalvolia.app.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ExtraContentResponse
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import billing.NetworkUtils
import java.io.IOException
import kotlinx.coroutines.launch
import prefs.PrefsHelper
import state.UiState

@SuppressLint("StaticFieldLeak")
open class SplashViewModel(val apiRepository: ApiRepository, val context: Context?) : ViewModel() {

     var statusLiveData = MutableLiveData<UiState<Boolean>>()

    // The splash's purchase check ends by fetching the launch settings; their status tells the
    // splash when to move on.
    val purchaseResult: MutableLiveData<UiState<Boolean>> get() = statusLiveData

    fun refreshPurchases() = fetchExtraContent()

    fun fetchExtraContent() = viewModelScope.launch {
        // When offline nothing is posted, so observers keep the last state they saw. The second
        // check in handleApiCall only reports an error if the connection drops between the two
        // checks.
        if (!NetworkUtils.isInternetAvailable(context)) return@launch
        handleApiCall()
    }

    private suspend fun handleApiCall() {
        // Setting value directly works because viewModelScope runs on the main thread.
        statusLiveData.value = UiState.Loading()
        try {
            if (!NetworkUtils.isInternetAvailable(context)) {
                statusLiveData.value = UiState.Error("No Internet Connection")
                return
            }
            apiRepository.getExtraContent().onSuccess {
                statusLiveData.value = saveExtraContent(it)
            }.onFailure {
                statusLiveData.value = UiState.Error(it.message!!)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // An IOException is reported as a network failure, and any other exception as a
            // conversion error.
            statusLiveData.value = if (e is IOException) {
                UiState.Error("Network Failure")
            } else {
                UiState.Error("Conversion Error")
            }

        }
    }

    private fun saveExtraContent(response: ExtraContentResponse): UiState<Boolean> {
        // A null status counts as a failure, the same as false.
        return if (response.status == true) {
            PrefsHelper.put("ACTUAL_SERVER_TIMESTAMP", response.server_time)
            val data = response.data

            with(PrefsHelper) {
                put("user_sync", data?.user_sync)

                //Ads
                put("ads", data?.extra?.ads)
                put("instaID", data?.extra?.insta_id)
                put("policy_url", data?.extra?.policy_url)
                put("purchase_policy_url", data?.extra?.purchase_policy_url)

                put("share_app_text", data?.shareapp?.text)
                put("share_app_link", data?.shareapp?.link)
                // A null folder_path or name is joined in as the text "null", for example
                // "nulla.png".
                val image = "${data?.shareapp?.image?.folder_path}${data?.shareapp?.image?.name}"
                put("share_app_image", image)

                put("feedback_mail", data?.extra?.feedback_mail)

                // Stored as an Int, or as null when the version text is not a number.
                put("app_ver", data?.updates?.app_ver?.toIntOrNull())
                // Stored as true only when force equals 1.
                put("force", data?.updates?.force == 1)
                put("link", data?.updates?.link)
                // True when the server reports an app version above 15
                val latestAppVer = data?.updates!!.app_ver!!.toInt() > 15
                UiState.Success(latestAppVer)
            }
        } else {
            UiState.Success(false)
        }
    }

}
