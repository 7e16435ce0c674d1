/*
 * Hosts the home screen: it inflates HomeBinding, binds HomeViewModel, wires the bottom-bar
 * buttons, and at start chooses between an update dialog and an in-app update check. When the
 * network is up it runs two separate IO coroutines: one looks up the device's location by IP and
 * then syncs user details with the server, the other fetches the font category list and downloads
 * a default font. State passes through PrefsHelper keys: the IP lookup writes COUNTRY_CODE,
 * STATE_CODE and related keys, which syncUserDetailsTask reads later in the same coroutine, and
 * both sync tasks write user_sync and SYNC_TIMESTAMP, which decide whether the next launch syncs.
 * A no-internet snackbar with a retry action is built near the end of onCreate, and the launching
 * intent's "screen" extra can forward straight to another activity.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryMenuListener
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryShareListener
import com.alvinex.creator.maker.dalvolia.app.network.RequestBuilder
import com.alvinex.creator.maker.dalvolia.app.network.UnSplashRetrofitInstance
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel
import app.databinding.HomeBinding
import app.ui.home.HomeFragment
import billing.DialogHelper
import billing.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ShareInfoListener
import org.json.JSONObject
import prefs.PrefsHelper
import app.callbacks2.ActionClickListener3
import app.callbacks2.FontSelectCallback
import app.callbacks2.HomeNavigationCallback
import app.callbacks2.MainActivityBase
import screens.ShareAppClickListener
import app.callbacks2.UpdateLinkAction
import app.callbacks2.UpdateLinkCallback
import app.utils.DalvoliaUtils
import utils.canSyncUserDetails
import utils.getLanguageCode
import utils.getLanguageName
import utils.getSubscriptionsJson
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import retrofit2.await

/**
 * Covers the deprecated platform calls used below, such as onBackPressed, defaultDisplay and
 * DisplayMetrics-based getMetrics.
 */
@Suppress("DEPRECATION")
class MainActivity : MainActivityBase() {
    var myQuotesFragment: MyQuotesFragment? = null
    private val tag = MainActivity::class.java.simpleName
    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding
    lateinit var viewModel: HomeViewModel
    @JvmField var contentAdapter: HomeFragment? = null

    /**
     * Created in onCreate before either branch that can reach checkForUpdates, so checkForUpdates
     * never sees it uninitialized when called from there.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Assigned in onCreate only after the network block has been started; offlineHandler and
     * anything else that reads it must run after that assignment.
     */
    lateinit var snackbar: Snackbar

    /**
     * Asks Play Core for the current update info and hands a successful result to
     * ShareInfoListener; no failure listener is attached, so a failed lookup ends silently.
     */
    private fun checkForUpdates() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.d(tag, "Checking for updates")
        appUpdateInfoTask.addOnSuccessListener(ShareInfoListener(this))
    }

    /**
     * Runs on the IO dispatcher from onCreate. It caches the raw category JSON and the fetch time
     * in prefs, parses the same text with Gson, picks the font named LibreBaskerville-Regular and
     * starts a DownloadTaskResources FONT download of it. Nothing happens unless the repository
     * result is a success with a non-null body.
     */
    suspend fun fetchFontAndCategory() {
        val response = viewModel.apiRepository.getFontCategory()
        if (response.isSuccess) {
            response.getOrNull()?.let {
                // The body is read once into a string because a response body stream can only be
                // consumed once; the same text is both stored and parsed.
                val body = it.string()
                PrefsHelper.put(
                    "font_category",
                    body
                )
                PrefsHelper.put(
                    "font_category_last_update_date",
                    System.currentTimeMillis()
                )
                val fontCategoryResponse = Gson().fromJson(
                    body,
                    com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes::class.java
                )
                // Scans categories in order and keeps the first match. Inside one category
                // lastOrNull returns the last matching font, and the name check is case-sensitive.
                // Example: if categories A and B both contain the font, A's copy is used, and the
                // null check keeps B from replacing it.
                var fontData: CategoryWithFontRes.Data.Font? = null
                for (item in fontCategoryResponse.data.orEmpty()) {
                    if (fontData == null) {
                        fontData = item?.fonts?.lastOrNull { fontItem ->
                            fontItem?.name.equals(
                                "LibreBaskerville-Regular",
                                false
                            )
                        }
                    }
                }

                // The download location is the folder path followed directly by the file name,
                // with no separator added here, so folder_path is expected to end with one.
                var pathImage = fontData!!.font_file!!.folder_path.plus(
                    fontData!!.font_file?.name
                )
                // updated_at is passed to the downloader with the path and name.
                var fontUpdatedAt: String = fontData!!.updated_at!!

                var fontPath = pathImage
                var fontName = fontData!!.name!!

                // Once the font is there, FontSelectCallback stores its category as the default
                // font's, which the editor's Text button needs.
                DownloadTaskResources(
                    this,
                    fontUpdatedAt,
                    fontPath,
                    fontName,
                    DownloadTaskResources.DownloadType.FONT,
                    object : DownloadTaskResources.DownloadStatusListener {
                        override fun onPreExecute(
                            downloadType: DownloadTaskResources.DownloadType,
                            name: String
                        ) {
                        }

                        override fun onProgressUpdate(progress: Int, currentFile: String) {
                        }

                        override fun onCancelled() {
                        }

                        override fun onPostExecute(
                            downloadType: DownloadTaskResources.DownloadType,
                            path: String
                        ) {
                            // FontSelectCallback takes its font in a Ref.ObjectRef holder, so the
                            // font found above is wrapped as the holder's element and passed with
                            // the downloaded path.
                            FontSelectCallback(Ref.ObjectRef<CategoryWithFontRes.Data.Font>().apply { element = fontData }).onSuccess(path)
                        }
                    }
                ).execute()
            }
        }
    }

    /**
     * Reports a last-open event using the map from getMapParams with LAST_OPEN_AT. On success it
     * marks the user as synced and, if the body is non-empty JSON, stores its server_time as
     * SYNC_TIMESTAMP on the main dispatcher. If server_time is missing, getLong throws, the catch
     * below swallows it and the old timestamp stays.
     */
    private fun syncLastOpenAtTask() {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = viewModel.apiRepository.updateUserData(
                getMapParams(BaseActivity.UPDATE_USE_TYPE.LAST_OPEN_AT)
            )
            if (response.isSuccess) {
                response.getOrNull()?.let {
                    val body = it
                    PrefsHelper.put(
                        "user_sync",
                        1
                    ) //0-not synced 1-synced
                    val response = body.string()
                    if (response.isNotEmpty()) {
                        launch(Dispatchers.Main) {
                            try {
                                val json = JSONObject(response)
                                Log.d(tag, "syncLastOpenAtTask: jsonObject $json")
                                PrefsHelper.put(
                                    "SYNC_TIMESTAMP",
                                    json.getLong("server_time")
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one set of device, location, memory and purchase details twice. The param map is sent
     * to the server, and jsonObject is stored as USER_DETAILS_JSON so the next call can check
     * whether anything changed. It sends only when the user was never synced or some compared
     * field differs from the stored snapshot; otherwise it returns without a request.
     */
    private fun syncUserDetailsTask() {
        val param = hashMapOf<String, String>()
        val jsonObject = JSONObject()
        try {
            // Written before any comparison, so once this method has run, the SAVED_VERSION_CODE
            // != 15 test in onCreate no longer forces a sync.
            PrefsHelper.put(
                "SAVED_VERSION_CODE",
                15
            )
            val dataSize = DalvoliaUtils.getFilesSizeMb(this).toString()
            val playerId = QuotesApplication.instance!!.getOneSignalPlayerId()

            var isInfoChanged = false
            // An empty snapshot means no details were ever stored, so the else branch treats
            // everything as changed.
            val userDetailsJson = PrefsHelper.get("USER_DETAILS_JSON", "")!!
            if (userDetailsJson.isNotEmpty()) {
                val oldJsonObject = JSONObject(userDetailsJson)
                // Each line ORs one case-insensitive field comparison into isInfoChanged. Case
                // matters here: the IP lookup stores COUNTRY_CODE in lowercase but the snapshot
                // holds it uppercased, so "in" in prefs and "IN" in the snapshot count as equal. A
                // key missing from the snapshot makes getString throw, and the outer catch then
                // returns without syncing.
                isInfoChanged =
                    !oldJsonObject.getString("country_code")
                        .equals(PrefsHelper.get("COUNTRY_CODE", "")!!, true)
                isInfoChanged =
                    !oldJsonObject.getString("state_code")
                        .equals(PrefsHelper.get("STATE_CODE", "")!!, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("city_name")
                        .equals(PrefsHelper.get("CITY_NAME", "")!!, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("app_version")
                        .equals("1.2.3 (15)", true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("os_version")
                        .equals(Build.VERSION.RELEASE, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("brand").equals(Build.BRAND, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("manufacturer")
                        .equals(Build.MANUFACTURER, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("model").equals(Build.MODEL, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("data_size").equals(dataSize, true) || isInfoChanged
                isInfoChanged =
                    !oldJsonObject.getString("onesignal_player_id")
                        .equals(playerId, true) || isInfoChanged
            } else {
                isInfoChanged = true
            }
            // This gate can skip a sync the caller asked for. Example: user_sync is 1 and the last
            // sync is more than a day old, so onCreate calls this method, but if no compared field
            // differs, isInfoChanged stays false and control reaches the return below.
            if (PrefsHelper.get(
                    "user_sync",
                    0
                ) != 1 || isInfoChanged
            ) {//0-not synced 1-synced
                // OLD_PLAYER_ID is only overwritten with a non-empty id, so an empty id never
                // erases a stored one.
                if (playerId.isNotEmpty()) {
                    PrefsHelper.put(
                        "OLD_PLAYER_ID",
                        playerId
                    )
                }

                // The token comes from RequestBuilder.show() and is sent with the map only; it is
                // not put in the stored snapshot.
                param["token"] = RequestBuilder.show()
                param["unique_token"] = PrefsHelper.get(
                    "android_device_token",
                    ""
                )

                // The location codes are uppercased with the default locale, both for sending and
                // for the stored snapshot.
                var countryCode =
                    (PrefsHelper.get("COUNTRY_CODE", "") as String).uppercase(Locale.getDefault())
                param["country_code"] = countryCode
                jsonObject.put(
                    "country_code",
                    (PrefsHelper.get(
                        "COUNTRY_CODE",
                        ""
                    )!!).uppercase(Locale.getDefault())
                )

                var countryName = PrefsHelper.get(
                    "COUNTRY_NAME",
                    ""
                )!!
                param["country_name"] = countryName
                jsonObject.put(
                    "country_name", PrefsHelper.get(
                        "COUNTRY_NAME",
                        ""
                    )!!
                )

                var stateCode = (PrefsHelper.get(
                    "STATE_CODE",
                    ""
                )!!).uppercase(Locale.getDefault())
                param["state_code"] = stateCode
                jsonObject.put(
                    "state_code",
                    (PrefsHelper.get(
                        "STATE_CODE",
                        ""
                    )!!).uppercase(Locale.getDefault())
                )
                var stateName = PrefsHelper.get(
                    "STATE_NAME",
                    ""
                )!!
                param["state_name"] = stateName
                jsonObject.put(
                    "state_name", PrefsHelper.get(
                        "STATE_NAME",
                        ""
                    )!!
                )

                var cityName =
                    PrefsHelper.get("CITY_NAME", "")!!
                param["city_name"] = cityName
                jsonObject.put(
                    "city_name",
                    PrefsHelper.get("CITY_NAME", "")!!
                )

                param["app_version"] = "1.2.3 (15)"
                jsonObject.put("app_version", "1.2.3 (15)")
                param["os_version"] = Build.VERSION.RELEASE
                jsonObject.put("os_version", Build.VERSION.RELEASE)
                param["brand"] = Build.BRAND
                jsonObject.put("brand", Build.BRAND)
                param["manufacturer"] = Build.MANUFACTURER
                jsonObject.put("manufacturer", Build.MANUFACTURER)
                param["model"] = Build.MODEL
                jsonObject.put("model", Build.MODEL)
                param["data_size"] = dataSize
                jsonObject.put("data_size", dataSize)
                param["onesignal_player_id"] =
                    QuotesApplication.instance!!.getOneSignalPlayerId()
                jsonObject.put(
                    "onesignal_player_id",
                    QuotesApplication.instance!!.getOneSignalPlayerId()
                )

                param["language_name"] = getLanguageName()
                jsonObject.put("language_name", getLanguageName())
                param["language_code"] = getLanguageCode()
                jsonObject.put("language_code", getLanguageCode())
                // The app language fields are always sent empty.
                param["app_language_name"] = ""
                jsonObject.put("app_language_name", "")
                param["app_language_code"] = ""
                jsonObject.put("app_language_code", "")
                param["sdk_version"] = Build.VERSION.SDK_INT.toString()
                jsonObject.put("sdk_version", Build.VERSION.SDK_INT.toString())
                param["unique_token"] = PrefsHelper.get(
                    "android_device_token",
                    ""
                )!!

                jsonObject.put(
                    "unique_token", PrefsHelper.get(
                        "android_device_token",
                        ""
                    )!!
                )
            } else {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // The display and memory details sit in their own try, so a failure here only drops
        // resolution, ram and free_memory and the upload below still runs.
        try {
            val windowmanager: WindowManager =
                this.getSystemService(WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowmanager.defaultDisplay.getMetrics(metrics)
            val actManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            actManager.getMemoryInfo(memInfo)
            // Dividing by 0x100000 (1048576) turns bytes into MiB; for example, a totalMem of
            // 4294967296 bytes becomes 4096.0 and is sent as "4096" after rounding.
            val availMemory = memInfo.availMem.toDouble() / 0x100000L
            val totalMemory = memInfo.totalMem.toDouble() / 0x100000L
            // The resolution is sent as width*height in pixels, for example "1080*2340".
            param["resolution"] = metrics.widthPixels.toString() + "*" + metrics.heightPixels

            jsonObject.put(
                "resolution",
                metrics.widthPixels.toString() + "*" + metrics.heightPixels
            )
            param["ram"] = totalMemory.roundToInt().toString()
            jsonObject.put("ram", totalMemory.roundToInt().toString())
            param["free_memory"] = availMemory.roundToInt().toString()
            jsonObject.put("free_memory", availMemory.roundToInt().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val subscription = getSubscriptionsJson()

            val purchaseObject = JSONObject()
            purchaseObject.put("subscriptions", subscription)

            // pro is "1" or "0" from the is_pro_user flag.
            param["pro"] = if (PrefsHelper.get("is_pro_user", false)) "1" else "0"
            jsonObject.put("pro", if (PrefsHelper.get("is_pro_user", false)) "1" else "0")

            // The server receives purchase_data as a JSON string, while the snapshot nests it as
            // an object under the same key.
            var purchaseData: String = purchaseObject.toString()
            param["purchase_data"] = purchaseData
            jsonObject.put("purchase_data", purchaseObject)

            // The snapshot is stored before the request is sent, and the next call's comparison
            // block reads it back.
            PrefsHelper.put(
                "USER_DETAILS_JSON",
                jsonObject.toString()
            )

            // Runs on IO. Its success handling matches syncLastOpenAtTask: user_sync becomes 1,
            // and a non-empty body's server_time is saved as SYNC_TIMESTAMP on the main
            // dispatcher.
            lifecycleScope.launch(Dispatchers.IO) {
                val response = viewModel.apiRepository.updateUserData(param)
                if (response.isSuccess) {
                    response.getOrNull()?.let {
                        val body = it
                        PrefsHelper.put(
                            "user_sync",
                            1
                        ) //0-not synced 1-synced
                        val response = body.string()
                        if (response.isNotEmpty()) {
                            launch(Dispatchers.Main) {
                                try {
                                    val json = JSONObject(response)
                                    Log.d(tag, "syncUserDetailsTask: jsonObject $json")
                                    PrefsHelper.put(
                                        "SYNC_TIMESTAMP",
                                        json.getLong("server_time")
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With any back-stack entry, back does not pop it; it only sets the selected tab to HOME, and
     * the HomeNavigationCallback observer registered in onCreate reacts to that change. Only with
     * an empty back stack does the default back behavior run.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            viewModel.selectedTab.setValue(HomeViewModel.TAB.HOME)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding, ViewModel and update manager are all created before anything below reads them;
        // setting lifecycleOwner lets the layout's data bindings follow LiveData in viewModel.
        binding =
            HomeBinding.inflate(layoutInflater)
        viewModel =
            ViewModelProvider(this)[HomeViewModel::class.java]
        appUpdateManager = AppUpdateManagerFactory.create(this)
        setContentView(binding.root)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Update flow: if isAppUpdated is true and the force flag is set, a dialog using
        // UpdateLinkCallback is shown with true as its last argument. Without the force flag, an
        // empty link falls back to the Play Core check, and a non-empty link shows the dialog with
        // UpdateLinkAction and false. If isAppUpdated is false, only the Play Core check runs.
        if (viewModel.isAppUpdated()) {
            if (PrefsHelper.get(
                    "force",
                    false
                )
            ) {
                DialogHelper.showUpdateDialog(
                    this,
                    UpdateLinkCallback(this),
                    true
                )
            } else {
                if (PrefsHelper.get<String>("link", "").isNullOrEmpty()) {
                    checkForUpdates()
                } else {
                    DialogHelper.showUpdateDialog(
                        this,
                        UpdateLinkAction(this),
                        false
                    )
                }
            }
        } else {
            checkForUpdates()
        }


        // INVISIBLE hides the Instagram button but keeps its space in the layout; its click
        // listener is still attached below.
        if (PrefsHelper.get<String>(
                "instaID",
                ""
            ).isNullOrBlank()
        ) {
            binding.ivInsta.visibility = View.INVISIBLE
        }

        binding.ivInsta.setOnClickListener(
            GalleryShareListener(
                this,
                2
            )
        )
        binding.ivSetting.setOnClickListener(
            GalleryMenuListener(
                this,
                2
            )
        )
        // The bottom bar's add button (ivAdd) starts a new design on a blank canvas.
        binding.ivAdd.setOnClickListener {
            startActivity(Intent(this, RationSelectionActivity::class.java))
        }
        viewModel.selectedTab.observe(this, HomeNavigationCallback(this))
        // getBackground is a suspend call launched on the activity's lifecycle scope.
        lifecycleScope.launch {
            viewModel.getBackground()
        }
        // The settings icon uses the ic_setting_update drawable whenever isAppUpdated is true.
        if (viewModel.isAppUpdated()) {
            binding.ivSetting.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_setting_update
                )
            )
        } else {
            binding.ivSetting.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_setting
                )
            )
        }

        // Loads the share_app_image URL from prefs as a bitmap; when it is ready, the bitmap is
        // written to disk on IO.
        Glide.with(this).asBitmap().load(
            PrefsHelper.get<String>(
                "share_app_image",
                ""
            )
        ).into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Keep a single local copy of the share image, named after the last part of its URL
                        if (!PrefsHelper.get<String>("share_app_image", "").isNullOrEmpty()) {
                            val folderPath =
                                this@MainActivity.filesDir.path + File.separator + "Dalvolia"
                            val folder = File(folderPath)
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                            val shareFolderPath = folderPath + File.separator + "ShareApp"
                            val shareFolder = File(shareFolderPath)
                            if (!shareFolder.exists()) {
                                shareFolder.mkdirs()
                            }
                            val imageUrl = PrefsHelper.get<String>("share_app_image", "")
                            // The name starts at the last slash, so the slash is kept; for a value
                            // ending in "/img/share.png" it is "/share.png", and File(parent,
                            // child) still places it inside shareFolderPath.
                            val fileName = imageUrl.substring(
                                PrefsHelper.get<String>("share_app_image", "").lastIndexOf("/")
                            )
                            val imageFile = File(shareFolderPath, fileName)
                            // A file with that name already there means this image is cached and
                            // nothing is written. Otherwise the folder is emptied first, so only
                            // the newest share image stays.
                            if (!imageFile.exists()) {
                                try {
                                    val files = File(shareFolderPath).listFiles()!!
                                    for (file in files) {
                                        file.delete()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                FileOutputStream(imageFile).use { stream ->
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                }
                            }
                        }
                    }
                }


                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
        )

        binding.ivShareApp.setOnClickListener(ShareAppClickListener(this, 1))
        // Only when the network is available at creation do the IP lookup, the sync tasks and the
        // font download run; an offline start skips all of them for this activity instance.
        if (NetworkUtils.isNetworkAvailable(this)) {
            lifecycleScope.launch(Dispatchers.IO) {
                val request = UnSplashRetrofitInstance.apiIPInstance.getIpDetails().await()
                if (request.isSuccess) {
                    val response = request.getOrNull()?.string()
                    if (response != null && !response.isEmpty()) {
                        try {
                            val json = JSONObject(response)
                            // Location keys are written only when countryCode is present. The
                            // country code is stored lowercased and the other fields as received,
                            // with "" for any missing key.
                            if (json.has("countryCode")) {
                                PrefsHelper.put(
                                    "COUNTRY_CODE",
                                    json.optString("countryCode", "").lowercase(Locale.getDefault())
                                )
                                PrefsHelper.put(
                                    "COUNTRY_NAME",
                                    json.optString("country", "")
                                )
                                PrefsHelper.put(
                                    "STATE_NAME",
                                    json.optString("regionName", "")
                                )
                                PrefsHelper.put(
                                    "STATE_CODE",
                                    json.optString("region", "")
                                )
                                PrefsHelper.put(
                                    "CITY_NAME",
                                    json.optString("city", "")
                                )
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // makeInstall runs whenever installed_1 is not yet true, on each launch with a
                    // successful lookup.
                    if (!PrefsHelper.get("installed_1", false)) {
                        viewModel.makeInstall()
                    }
                    try {
                        // syncLastOpenAtTask only runs for a user already marked as synced.
                        if (PrefsHelper.get("user_sync", 0) == 1) {
                            syncLastOpenAtTask()
                        }
                        // Worked example: with SYNC_TIMESTAMP 1000 and ACTUAL_SERVER_TIMESTAMP
                        // 90000000, the gap is 89999000, which is above 86400000, so a sync is
                        // required. A stored SYNC_TIMESTAMP of 0 or less also requires one.
                        val lastSyncTimeStamp = PrefsHelper.get("SYNC_TIMESTAMP", 0L)
                        val actualServerTimeStamp = PrefsHelper.get("ACTUAL_SERVER_TIMESTAMP", 0L)
                        // Resync after a version change or when the last sync is older than a day
                        val isSyncRequired = PrefsHelper.get("SAVED_VERSION_CODE", 0) != 15 ||
                                lastSyncTimeStamp <= 0L ||
                                actualServerTimeStamp - lastSyncTimeStamp > 86400000L
                        // canSyncUserDetails must also allow it; syncUserDetailsTask then applies
                        // its own changed-details check before sending.
                        if ((PrefsHelper.get("user_sync", 0) != 1 || isSyncRequired) &&
                            canSyncUserDetails(this@MainActivity)
                        ) {
                            syncUserDetailsTask()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The font fetch runs in its own coroutine, so it does not wait for the IP lookup or
            // the sync above.
            lifecycleScope.launch(Dispatchers.IO) {
                fetchFontAndCategory()
            }
        }

        // Initialize the Snackbar
        snackbar = Snackbar.make(
            binding.root,
            resources.getString(R.string.str_no_internet),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(
                resources.getString(R.string.str_retry)
            ) {
                // Retry first asks the home content to reload, if a HomeFragment is assigned,
                // before ActionClickListener3 handles the click.
                contentAdapter?.reloadData()
                // Still offline, the snackbar comes back once this one is dismissed.
                ActionClickListener3(this, 1).onClick(it)
            }
            .setBackgroundTint(ContextCompat.getColor(this, R.color.black_q))
            .setActionTextColor(ContextCompat.getColor(this, R.color.color_snackbar_yellow))
            .setTextColor(ContextCompat.getColor(this, R.color.white_q))
        // The snackbar is shown at creation only if there is no network; otherwise it is built but
        // stays hidden.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            snackbar.show()
        }
        // The title shows the pro string for pro users and the regular app name otherwise.
        binding.txtTitle.text =
            getString(if (PrefsHelper.get("is_pro_user", false)) R.string.str_dalvolia_pro else R.string.app_name_live)

        // Forwards according to the "screen" extra. "pro" opens PurchaseActivity, "search" opens
        // ContentTagDetailActivity with the tag extra as tagName, and "contents" opens
        // NotificationContent with content_id. Missing extras or any other value match no branch,
        // and this activity simply stays open.
        when (intent.extras?.getString("screen", "")) {
            "pro" -> {
                startActivity(Intent(this, PurchaseActivity::class.java))
            }

            "search" -> {
                // Inside this branch the extras exist, and getString returns the "" default for a
                // missing key, so the !! does not fail here.
                val searchParam = intent.extras?.getString("tag", "")!!
                val searchIntent = Intent(this, ContentTagDetailActivity::class.java)
                searchIntent.putExtra("tagName", searchParam)
                startActivity(searchIntent)
            }

            "contents" -> {
                val contentId = intent.extras?.getString("content_id", "")!!
                val searchIntent = Intent(this, NotificationContent::class.java)
                searchIntent.putExtra("content_id", contentId)
                startActivity(searchIntent)
            }
        }
    }

    /** What a retry made while still offline does: the no-internet snackbar comes back. */
    fun interface OfflineHandler {
        fun handle()
    }

    /**
     * Calling handle() shows the snackbar built in onCreate, so it must not be called before
     * onCreate has assigned it.
     */
    val offlineHandler = OfflineHandler { snackbar.show() }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }
}
