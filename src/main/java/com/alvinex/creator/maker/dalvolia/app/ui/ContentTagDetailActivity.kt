/*
 * Shows the content items for one tag in a paged grid and downloads an item's zip and fonts before
 * opening the editor. fetchTagData loads pages from ApiRepository into TagDetailAdapter, using
 * currentPage, maxPage and scrollListener.isLoading as shared paging state. The first page's raw
 * JSON is cached in PrefsHelper under a key built from the tag name, so onCreate and offline
 * fetches can show it. downloadTagZip downloads the zip, then each font in turn through
 * downloadFonts, and ends by starting EditAreaActivity. EventBus registration in onStart and
 * removal in onDestroy let purchase and network events update the screen.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import app.adapter.TagDetailAdapter
import ads.AdLoader
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callbacks2.ActivityClickListener
import app.callbacks2.ContentTagDismissListener
import app.callbacks2.ContentTagScrollListener
import app.callbacks2.ContentTagUpdateTask
import app.callbacks2.HiltBaseActivity2
import app.callbacks2.MultiClickListener
import app.callbacks2.PreviewClickListener
import app.callbacks2.ShowDownloadDialogTask
import app.callbacks2.TagItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.databinding.ActivityContentTagDetailBinding
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.TagDetailResponse
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import dagger.hilt.android.AndroidEntryPoint
import app.download.DownloadCallback
import app.download.DownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.LoadMoreScrollListener
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsHelper
import billing.DialogHelper
import billing.NetworkUtils
import java.io.File
import javax.inject.Inject

/**
 * Hilt injects apiRepository during super.onCreate, so it is ready before fetchTagData first runs.
 */
@AndroidEntryPoint
class ContentTagDetailActivity : HiltBaseActivity2() {

    lateinit var binding: ActivityContentTagDetailBinding
    lateinit var downloadDialog: Dialog
    /**
     * Set by downloadTagZip and passed to EditAreaActivity as the string extra "id".
     */
    private var tagId: Int = 0
    lateinit var snackbar: Snackbar
    @JvmField var zipDownloadTask: DownloadTask? = null
    @JvmField var fontDownloadTask: DownloadTaskResources? = null
    @Inject
    lateinit var apiRepository: ApiRepository
    private var tagName = ""
    lateinit var scrollListener: LoadMoreScrollListener
    @JvmField var isFrom: String = ""
    lateinit var adapter: TagDetailAdapter
    /**
     * currentPage starts at 1 and maxPage at 1, so the first fetchTagData call always passes its
     * guard; maxPage is then worked out again from each response's count.
     */
    var currentPage: Int = 1
    private var maxPage = 1
    /**
     * Full-screen loader, shown only for page 1 while the adapter is still empty.
     */
    private lateinit var loader: Dialog


    /**
     * Builds the zip URL as folder_path plus name and starts a DownloadTask; on success the whole
     * font list goes to downloadFonts, and on error the download dialog is hidden. A null id, zip
     * or fonts throws a NullPointerException.
     */
    fun downloadTagZip(data: TagDetailResponse.Data) {
        tagId = data.id!!
        val zipPath = data.zip!!.folder_path + data.zip?.name

        val callback = object : DownloadCallback {
            override fun onSuccess(path: String) {
                downloadFonts(path, data.fonts!!)
            }

            override fun onError(error: String) {
                downloadDialog.hide()
            }

            // The download dialog is posted to the UI thread only when the network is up, because
            // onStart may run off the main thread.
            override fun onStart() {
                if (NetworkUtils.isNetworkAvailable(this@ContentTagDetailActivity)) {
                    this@ContentTagDetailActivity.runOnUiThread(
                        ShowDownloadDialogTask(
                            this@ContentTagDetailActivity
                        )
                    )
                }
            }
        }

        zipDownloadTask = DownloadTask(
            this@ContentTagDetailActivity, zipPath,
            callback
        )
        zipDownloadTask?.execute()
    }

    /**
     * Downloads fonts one at a time by recursion: each success calls this again with the first
     * font dropped, and an empty list opens the editor. For example, [A, B] downloads A, then [B]
     * downloads B, then [] starts EditAreaActivity. filePath is the downloaded zip path, passed on
     * unchanged.
     */
    private fun downloadFonts(filePath: String, fonts: List<TagDetailResponse.Data.Font?>) {
        if (fonts.isNotEmpty()) {
            val font = fonts[0]

            if (NetworkUtils.isNetworkAvailable(this)) {
                val zipPath = font?.font_file?.folder_path + font?.font_file?.name
                // A null font, updated_at or name throws here, before any download starts.
                val updatedAt = font?.updated_at!!
                val fontName = font!!.name!!
                val type = DownloadTaskResources.DownloadType.FONT
                val callback = object : DownloadCallback {
                    override fun onSuccess(path: String) {
                        downloadFonts(filePath, fonts.drop(1))
                    }

                    override fun onError(error: String) {
                        downloadDialog.hide()
                    }

                    override fun onStart() {
                    }
                }
                fontDownloadTask =
                    DownloadTaskResources(
                        this@ContentTagDetailActivity,
                        updatedAt,
                        zipPath,
                        fontName,
                        type,
                        callback
                    )
                fontDownloadTask?.execute()
            } else {
                // Offline, the dialog is hidden and the chain goes on only if the font is already
                // on disk. A missing file stops the chain without opening the editor. If the next
                // call is still offline, it repeats this check for the next font.
                downloadDialog.hide()
                if (font != null) {
                    // Takes the extension from the first dot. "Roboto.ttf" gives ".ttf", so the
                    // path is fontPath + font.name + ".ttf". A name with no dot gives "".
                    val fontName = font.font_file?.name?.let {
                        if (it.contains(".")) it.substring(it.indexOf(".")) else ""
                    }
                    val pathIfExist = QuotesApplication.fontPath + font.name + fontName
                    val fontFile = File(pathIfExist)
                    if (fontFile.exists()) {
                        downloadFonts(filePath, fonts.drop(1))
                    }
                }
            }
        } else {
            // An empty list ends the chain: the zip path and tagId go to the editor.
            downloadDialog.hide()
            val intent = Intent(this, EditAreaActivity::class.java).apply {
                putExtra("path", filePath)
                putExtra("id", tagId.toString())
            }
            startActivity(intent)

        }
    }

    /**
     * intent.extras!! means launching without extras throws. The "tagName" extra is used for the
     * title, the cache key and the API query.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentTagDetailBinding.inflate(layoutInflater)
        downloadDialog =
            DialogHelper.createTextDialog(
                this,
                getString(R.string.str_downloading_quote),
                ContentTagDismissListener(this)
            )
        loader = DialogHelper.createLoaderDialog(this@ContentTagDetailActivity)
        setContentView(binding.root)
        tagName = intent.extras!!.getString("tagName", "")
        isFrom = intent.extras!!.getString("is_from", "")
        binding.ivBack.setOnClickListener(MultiClickListener(this, 0))
        binding.txtTitle.text = "#$tagName"
        // One column when the "list_type" pref is true, otherwise two.
        binding.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        (binding.rvList.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
        if (PrefsHelper.get("list_type", false)) {
            (binding.rvList.layoutManager as StaggeredGridLayoutManager).spanCount = 1
        } else {
            (binding.rvList.layoutManager as StaggeredGridLayoutManager).spanCount = 2
        }
        // Scrolling near the end calls ContentTagScrollListener. Every completion path in
        // fetchTagData sets isLoading back to false, so the next load can fire.
        scrollListener =
            LoadMoreScrollListener(binding.rvList.layoutManager as StaggeredGridLayoutManager)
        scrollListener.mOnLoadMoreListener = ContentTagScrollListener(this)
        binding.rvList.addOnScrollListener(scrollListener)
        adapter = TagDetailAdapter(TagItemClickListener(this))
        binding.rvList.adapter = adapter
        // Shown at once when offline; its retry action is handled by PreviewClickListener.
        snackbar = getNoInternetSnackBar(
            binding.llMain,
            getString(R.string.str_no_internet),
            getString(R.string.str_retry),
            PreviewClickListener(this, 0)
        )
        if (!NetworkUtils.isNetworkAvailable(this)) {
            snackbar.show()
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The banner loads only for users who are online and not marked as "is_pro_user".
            if (!PrefsHelper.get("is_pro_user", false)) {
                val adLoader = AdLoader(this)
                adLoader.loadBanner(
                    getString(R.string.admob_app_banner_general_ad_id),
                    binding.adView
                )
            }
        }
        binding.ivTop.setOnClickListener(ActivityClickListener(this, 0))
        updateElevation(binding.rvList, binding.llAppBar)

        // Cached page-1 JSON is drawn before the network fetch so the list isn't blank. Because
        // the adapter is then non-empty, fetchTagData adds a null footer instead of showing the
        // loader.
        val fetchLocalData = PrefsHelper.get("CACHE_TAG_DETAIL_LIST" + tagName, "")
        if (fetchLocalData.isNotEmpty()) {
            val result =
                Gson().fromJson(fetchLocalData, TagDetailResponse::class.java)
            adapter.updateItems(result.data?.filterNotNull(), currentPage)
        }
        fetchTagData()
    }

    /**
     * Returns at once once currentPage passes maxPage. For page 1, it shows the loader when the
     * list is empty, or appends a null footer row, which removeLoadMore clears on every completion
     * path. The network check and request run on Dispatchers.IO.
     */
    fun fetchTagData() {
        if (currentPage > maxPage) return
        if (currentPage == 1) run {
            if (adapter.itemCount == 0) {
                loader.show()
            } else if (adapter.items.isNotEmpty()) {
                adapter.items.add(null)
                adapter.notifyItemInserted(adapter.items.lastIndex)
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            var checkNetAvailable = NetworkUtils.isNetworkAvailable(this@ContentTagDetailActivity)
            if (checkNetAvailable) {
                try {
                    apiRepository.getContentTagDetail(
                        tagName,
                        currentPage
                    ).onSuccess { value: ResponseBody ->
                        val fetchStringResponse = value.string()
                        // Only page 1 is cached, replacing any earlier cache for this tag.
                        if (currentPage == 1) run {
                            PrefsHelper.put(
                                "CACHE_TAG_DETAIL_LIST" + tagName,
                                fetchStringResponse
                            )
                        }
                        val result =
                            Gson().fromJson(fetchStringResponse, TagDetailResponse::class.java)
                        // 20 items per page
                        val totalCount: Int = result.count!!
                        // maxPage is count divided by 20, rounded up: 45 gives 2 plus 1 = 3, 40
                        // gives 2, and 0 gives 0, so later calls return at the guard.
                        maxPage = totalCount.div(20)
                        val per_page_count = totalCount % 20
                        if (per_page_count != 0) {
                            maxPage++
                        }
                        // View and adapter changes are made on Main. The child coroutine belongs
                        // to lifecycleScope and is cancelled with the activity.
                        launch(Dispatchers.Main) {
                            adapter.removeLoadMore()
                            loader.dismiss()
                            scrollListener.isLoading = false
                            // A false status shows the empty layout and hides the list, whatever
                            // the page.
                            if (result.status == true) {
                                adapter.updateItems(result.data?.filterNotNull(), currentPage)
                            } else {
                                binding.llEmptyLayout.visibility = View.VISIBLE
                                binding.rvList.visibility = View.GONE
                            }
                        }
                    }.onFailure { _: Throwable ->
                        launch(Dispatchers.Main) {
                            loader.dismiss()
                            adapter.removeLoadMore()
                            scrollListener.isLoading = false
                            if (currentPage == 1) {
                                binding.llEmptyLayout.visibility = View.VISIBLE
                                binding.rvList.visibility = View.GONE
                            }
                        }
                    }
                } catch (ex: Exception) {
                    launch(Dispatchers.Main) {
                        loader.dismiss()
                        adapter.removeLoadMore()
                        scrollListener.isLoading = false
                        if (currentPage == 1) {
                            binding.llEmptyLayout.visibility = View.VISIBLE
                            binding.rvList.visibility = View.GONE
                        }
                    }
                }

            } else {
                // Offline, the cached page-1 data is applied with the current page number,
                // whatever page was asked for.
                val fetchLocalData = PrefsHelper.get("CACHE_TAG_DETAIL_LIST" + tagName, "")

                if (fetchLocalData.isNotEmpty()) {
                    val result =
                        Gson().fromJson(fetchLocalData, TagDetailResponse::class.java)
                    launch(Dispatchers.Main) {

                        loader.dismiss()
                        adapter.removeLoadMore()
                        scrollListener.isLoading = false
                        adapter.updateItems(result.data?.filterNotNull(), currentPage)
                    }

                } else {
                    // With no cache, only the loading state is cleared, and the list stays as it
                    // was.
                    launch(Dispatchers.Main) {
                        loader.dismiss()
                        adapter.removeLoadMore()
                        scrollListener.isLoading = false
                    }

                }
            }
        }

    }


    /**
     * Any exception from dismiss, including downloadDialog never having been set, is swallowed so
     * that unregister and super.onDestroy still run.
     */
    override fun onDestroy() {
        try {
            downloadDialog.dismiss()
        } catch (ignore: Exception) {
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. A purchase update rebinds every row, clears the banner, and shows a
     * success snackbar only if the pro flag is now set. A network event is handed to
     * ContentTagUpdateTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(eventModel: EventModel?) {
        if (eventModel != null && eventModel.needUpdate && eventModel.eventName == EventType.UPDATE_PURCHASE_STATUS) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            binding.adView.removeAllViews()

            if (PrefsHelper.get("is_pro_user", false)) {
                getSnackBar(
                    binding.llMain,
                    this.getString(R.string.str_purchase_sucess_msg),
                ).show()
            }

        } else if (eventModel?.eventName == EventType.NETWORK_EVENT) {
            // This already runs on the main thread, so runOnUiThread runs the task at once.
            this.runOnUiThread(
                ContentTagUpdateTask(eventModel, this)
            )
        }
    }

    companion object {
        const val INITIAL_PAGE_INDEX = 1
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so the check keeps repeated
     * onStart calls safe. Unregistering happens only in onDestroy, so events still arrive while
     * the activity is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
