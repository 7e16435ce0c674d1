/*
 * Shows one content item opened from a notification and prepares it for the editor. onCreate reads
 * the "content_id" extra and fetches the item on the IO dispatcher. It parses the JSON with Gson
 * and switches to the main thread, where showContentDetail sizes and loads the preview and sets
 * the action button label. downloadContentZip fetches the item's zip, then loadFonts downloads its
 * fonts one at a time and finally opens EditAreaActivity and finishes. Both download methods use
 * loadingDialog, which onCreate creates, so they must only run after onCreate.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import com.google.gson.Gson
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import ads.AdLoader
import app.callbacks2.BaseActivity2
import app.callbacks2.DeleteDialogClickListener
import app.callbacks2.FadeAnimatorListener
import app.callbacks2.MultiActionClickListener
import app.callbacks2.NotificationDismissListener
import androidx.core.content.ContextCompat as ColorResources
import app.databinding.ImageFrameBaseBinding
import app.download.DownloadCallback
import app.download.DownloadTask
import prefs.PrefsHelper
import billing.DialogHelper
import billing.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.SingleContentRes
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

/**
 * The fields below are shared state: the dialogs are built in onCreate, contentId and contentData
 * are filled by the fetch and download flow, and the download tasks are kept while they run.
 */
class NotificationContent : BaseActivity2() {
    lateinit var binding: ImageFrameBaseBinding
    lateinit var zipDownloader: DownloadTask
    /**
     * Set by downloadContentZip and passed as the string extra "id" when the editor opens; it
     * stays 0 until a download starts.
     */
    var contentId = 0
    lateinit var downloadTask: DownloadTaskResources
    @JvmField var contentData: SingleContentRes.Data? = null
    lateinit var apiRepository: ApiRepository
    /**
     * Download progress dialog: shown on zip start only when online, and hidden on errors and when
     * the font chain ends.
     */
    lateinit var loadingDialog:Dialog
    lateinit var loader:Dialog
    companion object {
        /**
         * Only the entry at this index of the response's data list is ever shown.
         */
        const val DEFAULT_INDEX = 0
    }


    /**
     * Downloads a zip archive associated with a SingleContentRes.Data object and loads fonts if necessary.
     * @param data The SingleContentRes.Data object containing the zip details.
     */
    fun downloadContentZip(data: SingleContentRes.Data) {
        // Throws if the item has no id or no zip; the id is kept for the editor intent.
        contentId = data.id!!
        // The URL is folder_path followed by name, so "a/" and "b.zip" give "a/b.zip".
        val zipDownloadUrl = data.zip!!.folder_path + data.zip?.name
        zipDownloader =
            DownloadTask(
                this@NotificationContent,
                zipDownloadUrl,
                object : DownloadCallback {
                    override fun onStart() {
                        // Without a connection the dialog is not shown. runOnUiThread posts the
                        // call to the main thread, whichever thread invokes onStart.
                        if (NetworkUtils.isOnline(this@NotificationContent)) {
                            runOnUiThread {
                                loadingDialog.show()
                            }
                        }
                    }
                    override fun onError(error: String) {
                        loadingDialog.hide()
                    }
                    override fun onSuccess(downloadedPath: String) {
                        // The downloaded zip path is carried through the font chain and becomes
                        // the editor's "path" extra. Null font entries are dropped, and a null
                        // font list throws.
                        loadFonts(downloadedPath, data.fonts!!.filterNotNull())
                    }
                },
            )
        zipDownloader.execute()
    }

    /**
     * Downloads the fonts required for a zip archive one by one, then opens the editor.
     * @param zipDownloadUrl The path of the downloaded zip archive.
     * @param fonts A list of fonts associated with the zip archive.
     */
    fun loadFonts(zipDownloadUrl: String, fonts: List<SingleContentRes.Data.Font>) {
        // Works as a recursion over the list: each call handles the first font and recurses on the
        // rest, and an empty list opens the editor. Three fonts give four calls, and only the last
        // one starts EditAreaActivity.
        if (fonts.isNotEmpty()) {
            val data = fonts[0]
            if (NetworkUtils.isOnline(this)) {
                // The task gets the font's updated_at, its URL (folder_path plus file name), its
                // display name and the FONT type.
                downloadTask =
                    DownloadTaskResources(
                        this, data.updated_at!!,
                        data.font_file?.folder_path + data.font_file?.name,
                        data.name!!,
                        DownloadTaskResources.DownloadType.FONT, object : DownloadCallback {
                            override fun onStart() {
                            }
                            override fun onError(error: String) {
                                // On a font error the chain stops here, so the editor is not
                                // opened.
                                loadingDialog.hide()
                            }
                            override fun onSuccess(downloadedPath: String) {
                                loadingDialog.hide()
                                // The next font starts only after this one succeeds, so fonts
                                // download one after another rather than in parallel.
                                loadFonts(zipDownloadUrl, fonts.drop(1))
                            }
                        },
                    )
                downloadTask.execute()
            } else {
                loadingDialog.hide()
                if (data != null) {
                    // Offline: continue only if the font file is already stored locally
                    val extension = data.font_file?.name?.substring(data.font_file?.name!!.lastIndexOf("."))
                    // The local name is the font's name plus the file's extension, so a font named
                    // "Sunrise" with file "x.ttf" is looked for as fontPath + "Sunrise.ttf". If
                    // that file is missing, nothing further happens and the editor does not open.
                    if (File(QuotesApplication.fontPath + data.name + extension).exists()) {
                        loadFonts(zipDownloadUrl, fonts.drop(1))
                    }
                }
            }
        }else{
            loadingDialog.hide()
            // The editor receives the downloaded zip path and the content id as strings.
            startActivity(
                Intent(this@NotificationContent, EditAreaActivity::class.java)
                    .putExtra("path", zipDownloadUrl).putExtra("id", contentId.toString()),
            )
            // Finishing removes this screen, so back from the editor does not return here.
            finish()
        }

    }

    /**
     * Checks if a zip archive has been extracted to the device's storage.
     * @param zipFileName The path of the zip archive.
     * @return True if the zip archive has been extracted, false otherwise.
     */
    fun isZipExtracted(zipFileName: String): Boolean {
        val folderName = zipFileName.substring(zipFileName.lastIndexOf('/') + 1)
        val folderPath = (QuotesApplication.resourcesPath + folderName).replace(".zip", "")
        val folder = File(folderPath)
        // An empty folder counts as not extracted, and a null listFiles result (not a directory,
        // or an I/O error) also gives false.
        return folder.exists() && folder.listFiles()?.isNotEmpty() == true
    }

    /**
     * Displays the details of a specific content item.
     * @param it The SingleContentRes.Data object containing the content details to be displayed.
     */
    fun showContentDetail(it: SingleContentRes.Data) {
        // Stops the loading shimmer, because content is now available.
        setShimmerVisible(false)
        contentData = it
        updateActionButton(it)

        val constraintLayout = binding.ivSavedImage
        val constraintLayoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams

        val imageWidth: Int? = it.preview_image?.files?.original?.width
        val imageHeight: Int? = it.preview_image?.files?.original?.height
        // The ratio is height divided by width; 1200 by 800 gives 1.5. A missing width throws
        // here, and a missing height leaves the ratio null, which throws on the next line.
        val imageRatio: Float? = imageHeight?.toFloat()?.div(imageWidth!!)

        // With the 1.5 example the constraint is "W,1:1.5"; a landscape ratio such as 0.5 gives
        // "H,1:0.5". The prefix tells ConstraintLayout which side to compute from the other.
        constraintLayoutParams.dimensionRatio = if (imageRatio!! > 1) "W,1:$imageRatio" else "H,1:$imageRatio"
        constraintLayout.layoutParams = constraintLayoutParams

        Glide.with(this).load(
            if (it.preview_image != null && it.preview_image?.folder_path != null) {
                // The full image uses the webp name when one exists and the original name
                // otherwise. The model is null when there is no preview or folder path.
                it.preview_image?.folder_path + if (it.preview_image?.webp.isNullOrEmpty()) "" + it.preview_image?.name else it.preview_image?.webp
            } else null
        ).thumbnail(
            Glide.with(this).load(
                if (it.preview_image != null && it.preview_image?.folder_path != null) {
                    it.preview_image?.folder_path + if (it.preview_image?.webp.isNullOrEmpty()) "128px/" + it.preview_image?.name else "128px/" + it.preview_image?.webp
                } else null
            )
        ).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
            .placeholder(ColorDrawable(ColorResources.getColor(this, R.color.extra_light_gray_q)))
            .into(binding.ivSavedImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageFrameBaseBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Both dialogs must exist before any fetch or download callback uses them.
        loadingDialog=DialogHelper.createTextDialog(
            this,
            getString(R.string.str_downloading_quote),NotificationDismissListener(this@NotificationContent)
        )
        loader=DialogHelper.createLoaderDialog(this)
        binding.ivBack.setOnClickListener(DeleteDialogClickListener(this@NotificationContent, 2))


        // The id is null when the intent has no extras; then no request is made and the shimmer
        // keeps running.
        val contentIdExtra = intent.extras?.getString("content_id", "")
        if (NetworkUtils.isOnline(this)) {
            if (contentIdExtra != null) {
                loader.show()
                // The request runs off the main thread; every UI change is posted back through
                // child launches on Dispatchers.Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = apiRepository.getSingleContent(contentIdExtra)
                    if (result.isSuccess) {
                        val body = result.getOrThrow()
                        launch(Dispatchers.Main) {
                            // On success the loader is dismissed before parsing, so a status-false
                            // reply still leaves no spinner.
                            loader.dismiss()
                        }
                        // The whole response body is read as a string and mapped onto
                        // SingleContentRes.
                        val data = Gson().fromJson(body.string(), SingleContentRes::class.java)
                        if (data.status == true) {
                            // Only the first item is used; a null or empty data list throws
                            // instead of showing anything.
                            launch(Dispatchers.Main) { showContentDetail(data.data!![DEFAULT_INDEX]!!) }
                        } else launch(Dispatchers.Main) {
                            Snackbar
                                .make(
                                    binding.root,
                                    getString(R.string.str_error),
                                    Snackbar.LENGTH_LONG,
                                )
                                .apply {
                                    setBackgroundTint(
                                        ColorResources.getColor(
                                            this@NotificationContent,
                                            R.color.black_q
                                        )
                                    )
                                    setActionTextColor(
                                        ColorResources.getColor(
                                            this@NotificationContent,
                                            R.color.color_snackbar_yellow
                                        ),
                                    )
                                    setTextColor(
                                        ColorResources.getColor(
                                            this@NotificationContent,
                                            R.color.white_q
                                        )
                                    )
                                    show()
                                }
                        }
                    }
                    // A failed request both dismisses the loader and shows the generic error
                    // snackbar.
                    if (result.isFailure){
                        launch(Dispatchers.Main) {
                            loader.dismiss()
                            Snackbar
                                .make(
                                    binding.root,
                                    getString(R.string.str_error),
                                    Snackbar.LENGTH_LONG,
                                )
                                .apply {
                                    setBackgroundTint(
                                        ColorResources.getColor(
                                            this@NotificationContent,
                                            R.color.black_q
                                        )
                                    )
                                    setActionTextColor(
                                        ColorResources.getColor(
                                            this@NotificationContent,
                                            R.color.color_snackbar_yellow
                                        ),
                                    )
                                    setTextColor(
                                        ColorResources.getColor(
                                            this@NotificationContent,
                                            R.color.white_q
                                        )
                                    )
                                    show()
                                }
                        }
                    }
                }
            }
        } else {
            // When offline, no request is made and the loader never appears; only this message is
            // shown.
            Snackbar
                .make(
                    binding.root,
                    getString(R.string.str_no_internet),
                    Snackbar.LENGTH_LONG,
                )
                .apply {
                    setBackgroundTint(ColorResources.getColor(this@NotificationContent, R.color.black_q))
                    setActionTextColor(
                        ColorResources.getColor(
                            this@NotificationContent,
                            R.color.color_snackbar_yellow,
                        ),
                    )
                    setTextColor(ColorResources.getColor(this@NotificationContent, R.color.white_q))
                    show()
                }
        }


        // The banner loads only when online and when the "is_pro_user" preference is false.
        if (NetworkUtils.isOnline(this) && !PrefsHelper.getBoolean("is_pro_user", false)) {
            val bannerAdsManager = AdLoader(this)
            bannerAdsManager.loadBanner(getString(R.string.admob_app_banner_general_ad_id), binding.adView)
        }
        binding.txtContentType.setOnClickListener(
            MultiActionClickListener(
                this@NotificationContent,
                2,
            ),
        )
        // The shimmer starts last, and showContentDetail hides it once the fetched data arrives.
        setShimmerVisible(true)
    }



    override fun onResume() {
        super.onResume()
        // Redrawing on resume re-evaluates the label against the current pro, unlock and
        // extraction state. On the first start contentData is still null, so nothing happens.
        contentData?.let { showContentDetail(it) }
    }

    /**
     * Updates the action button text based on the state of the content item.
     * @param data The SingleContentRes.Data object containing the state of the content item.
     */
    fun updateActionButton(data: SingleContentRes.Data) {
        // Branches are tested in order: paid comes before lock, and lock before the local state.
        // An item with paid=1 and lock=1 for a non-pro user shows "get with pro", and pro users
        // always reach the last branch.
        when {
            data.paid == 1 && !PrefsHelper.getBoolean("is_pro_user", false) -> {
                binding.txtContentType.text = getString(R.string.str_get_with_pro)
            }
            // The per-item unlock flag is stored under name plus id, so "Sunrise" with id 5 uses
            // the key "Sunrise5".
            data.lock == 1 && !PrefsHelper.getBoolean("is_pro_user", false) && !PrefsHelper.getBoolean(
                data.name + data.id,
                false,
            ) -> {
                binding.txtContentType.text = getString(R.string.watch_ad_unlock)
            }
            else -> {
                // Uses the same folder_path plus name string as downloadContentZip, so the label
                // matches the folder that download extracts into.
                if (isZipExtracted(data.zip!!.folder_path + data.zip?.name)) {
                    binding.txtContentType.text = getString(R.string.str_open)
                } else {
                    binding.txtContentType.text = getString(R.string.str_download)
                }
            }
        }
    }

    /**
     * Sets the visibility of the shimmer effect.
     * @param isVisible Indicates whether the shimmer effect should be visible or not.
     */
    fun setShimmerVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.viewShimmer.visibility = View.VISIBLE
            val shimmer = binding.viewShimmer
            try {
                // One cycle fades alpha from 0.85 to 0.25 and back, 750 ms each way, for 1500 ms
                // in total.
                val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(shimmer, "alpha", 0.85f, 0.25f)
                fadeOut.setDuration(750)
                val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(shimmer, "alpha", 0.25f, 0.85f)
                fadeIn.setDuration(750)
                val mAnimationSet = AnimatorSet()
                // after(fadeOut) makes the fade-out run first, followed by the fade-in; the
                // listener receives the set itself.
                mAnimationSet.play(fadeIn).after(fadeOut)
                mAnimationSet.addListener(FadeAnimatorListener(shimmer, mAnimationSet))
                mAnimationSet.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // GONE also removes the shimmer from layout, unlike INVISIBLE.
            binding.viewShimmer.visibility = View.GONE
        }
    }

}
