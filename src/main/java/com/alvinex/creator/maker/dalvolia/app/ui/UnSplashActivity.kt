package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.UnsplashAdapter
import app.callbacks2.MultiClickListener
import app.callbacks2.SearchTextWatcher
import app.callbacks2.UnSplashScrollListener
import app.callbacks2.UnsplashSearchEditorListener
import app.databinding.SearchScreenBinding
import app.listener.LoadMoreScrollListener
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.network.UnSplashRetrofitInstance
import com.alvinex.creator.maker.dalvolia.app.network.pojo.UnSplashResponse
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * Unsplash photos as a background: the newest photos (getData, by page), or the photos for the
 * typed query (getSearchPhotos, by searchPage) while isLoading is set. A picked photo's
 * regular-size image goes back to the editor as RESULT_OK with its file in key_image_path and
 * key_image_original_path, its URL in key_image_original_url_or_file_path and REQ_CODE 1414.
 */
class UnSplashActivity : BaseActivity() {

    lateinit var binding: SearchScreenBinding
    lateinit var loadingDialog: Dialog
    lateinit var adapter: UnsplashAdapter
    lateinit var scrollListener: LoadMoreScrollListener

    /** Search mode: the list shows the results for query. */
    var isLoading = false
    var page = 1
    var searchPage = 1
    var query = ""
    private var searchPages = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_un_splash)
        loadingDialog = DialogHelper.createLoaderDialog(this)

        binding.ivFirst.setOnClickListener(MultiClickListener(this, 3))
        binding.ivSecond.setOnClickListener { binding.editQuery.setText("") }
        binding.editQuery.setOnEditorActionListener(UnsplashSearchEditorListener(this))
        binding.editQuery.addTextChangedListener(SearchTextWatcher(this))

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.layoutManager = layoutManager
        adapter = UnsplashAdapter(UnSplashItemClickListener(this))
        binding.rvList.adapter = adapter
        scrollListener = LoadMoreScrollListener(layoutManager)
        scrollListener.mOnLoadMoreListener = UnSplashScrollListener(this)
        binding.rvList.addOnScrollListener(scrollListener)

        getData()
    }

    /** The feed's page `page`; page 1 replaces the list. */
    fun getData() {
        val requested = page
        beforeLoad(requested)
        lifecycleScope.launch(Dispatchers.IO) {
            val result = UnSplashRetrofitInstance.apiInstance.getPhotos(requested, PER_PAGE).await()
            withContext(Dispatchers.Main) {
                // A search started meanwhile owns the list now.
                if (isLoading) return@withContext
                afterLoad(requested, result.getOrNull(), result.getOrNull()?.isNotEmpty() == true)
            }
        }
    }

    /** The results for query, page `searchPage`; page 1 replaces the list. */
    fun getSearchPhotos() {
        val requested = searchPage
        val text = query
        if (requested > 1 && requested > searchPages) return
        beforeLoad(requested)
        lifecycleScope.launch(Dispatchers.IO) {
            val result = UnSplashRetrofitInstance.apiInstance.searchPhotos(text, requested, PER_PAGE).await()
            withContext(Dispatchers.Main) {
                if (!isLoading || text != query) return@withContext
                val response = result.getOrNull()
                searchPages = response?.total_pages ?: searchPages
                afterLoad(requested, response?.results, requested < searchPages)
            }
        }
    }

    private fun beforeLoad(requested: Int) {
        if (requested == 1) {
            searchPages = Int.MAX_VALUE
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            binding.llInput.visibility = View.GONE
        } else {
            adapter.showLoadMore()
        }
    }

    private fun afterLoad(requested: Int, photos: List<UnSplashResponse.UnSplashResponseItem>?, more: Boolean) {
        adapter.hideLoadMore()
        if (photos != null) {
            val start = adapter.items.size
            adapter.items.addAll(photos)
            adapter.notifyItemRangeInserted(start, photos.size)
        }
        if (requested == 1 && adapter.items.isEmpty()) binding.llInput.visibility = View.VISIBLE
        // With no further page the listener stays blocked until the next page 1.
        scrollListener.isLoading = !more && photos != null
    }

    /**
     * Pings the photo's download_location (downloadPath, relative to the Unsplash API), fetches
     * the regular-size image (url) and returns it to the editor.
     */
    suspend fun loadSelectedImage(downloadPath: String, activity: UnSplashActivity, url: String) {
        UnSplashRetrofitInstance.apiInstance.trackDownload(downloadPath).await()
        val file = runCatching { Glide.with(activity).asFile().load(url).submit().get() }.getOrNull()
        withContext(Dispatchers.Main) {
            activity.loadingDialog.dismiss()
            if (file == null) {
                getSnackBar(binding.root, getString(R.string.gallery_photo_failed)).show()
                return@withContext
            }
            activity.setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra("key_image_path", file.absolutePath)
                    .putExtra("key_image_original_path", file.absolutePath)
                    .putExtra("key_image_original_url_or_file_path", url)
                    .putExtra("REQ_CODE", 1414)
            )
            activity.finish()
        }
    }

    companion object {
        const val PER_PAGE = 20
    }
}
