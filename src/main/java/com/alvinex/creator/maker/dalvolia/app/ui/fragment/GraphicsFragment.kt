/*
 * Shows one graphic category as a paged three-column grid, and opens a tapped graphic by
 * downloading its image. onViewCreated builds the loader dialog, the list, the scroll listener and
 * the adapter, then calls getTagData. getTagData shows any cached first page from PrefsHelper,
 * then fetches a page from the activity's apiRepository on an IO coroutine and hands the results
 * back to the main thread for the adapter. The page and totalPages fields are shared by the scroll
 * listener, swipe refresh and getTagData, and scrollListener.isLoading holds back further
 * load-more calls until a request finishes. Category id -1 is read only from a local list that
 * openItem appends to.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import app.adapter.GraphicAdapter
import app.databinding.FragmentGraphicBinding
import app.di.BaseFragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.listener.LoadMoreScrollListener
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicCategory
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicResource
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity
import app.ui.home.HomeSpanSizeLookup
import app.ui.home.ImagePickResultRunnable
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import prefs.PrefsHelper
import billing.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GraphicsFragment : BaseFragment() {

    /**
     * A title-less, non-cancelable dialog with a transparent window. openItem shows it while a
     * graphic downloads, and the Glide failure and clear callbacks dismiss it.
     */
    lateinit var loader: Dialog
    lateinit var binding: FragmentGraphicBinding

    /**
     * Read from the "data" argument in onViewCreated. When newInstance got null data the key is
     * never stored, so this stays null and the id text built from it reads "null".
     */
    var category: GraphicCategory.Data? = null
    /**
     * One-based page to request next. Load-more increments it before calling getTagData, and swipe
     * refresh resets it to 1.
     */
    private var page = 1
    /**
     * Page count derived from the server's item count at 24 per page. It starts at 1, so the first
     * request always passes the page > totalPages check.
     */
    private var totalPages = 1
    private lateinit var scrollListener: LoadMoreScrollListener
    lateinit var adapter: GraphicAdapter

    companion object {
        fun newInstance(index: Int, data: GraphicCategory.Data?): GraphicsFragment {
            val args = Bundle()
            args.putInt("index", index)
            data?.apply {
                args.putParcelable("data", data)
            }

            val fragment = GraphicsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // attach harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. A purchase-status update rebinds every row, and the
     * isInitialized check covers events that arrive after onAttach but before onViewCreated has
     * created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(eventModel: EventModel?) {
        if (eventModel != null) {
            if (eventModel.needUpdate) {
                when (eventModel.eventName) {
                    EventType.UPDATE_PURCHASE_STATUS -> {
                        if (::adapter.isInitialized)
                            adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentGraphicBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loader = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_loader)
        }

        category = requireArguments().getParcelable("data")

        binding.rvList.apply {
            // Three columns, with the number of spans each item takes decided by
            // HomeSpanSizeLookup.
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            gridLayoutManager.spanSizeLookup = HomeSpanSizeLookup(this@GraphicsFragment)
            layoutManager = gridLayoutManager
        }

        // The back-to-top button scrolls to the first row and also re-expands the GraphicActivity
        // app bar.
        binding.ivTop.setOnClickListener {
            binding.rvList.smoothScrollToPosition(0)
            (requireActivity() as GraphicActivity).binding.appbarLayoutGraphics.apply {
                setExpanded(true, true)
            }
        }


        scrollListener =
            LoadMoreScrollListener(binding.rvList.layoutManager as GridLayoutManager).apply {
                mOnLoadMoreListener = object : LoadMoreScrollListener.OnLoadMoreListener {
                    override fun onScrolled(recyclerView: RecyclerView) {
                        val appbar =
                            (activity as GraphicActivity).binding.appbarLayoutGraphics
                        updateElevation(recyclerView, appbar)
                        val manager = binding.rvList.layoutManager as GridLayoutManager
                        // The button appears once the last visible position passes 20, for example
                        // at position 21, and hides again when the list is scrolled back.
                        if (manager.findLastVisibleItemPosition() > 20) {
                            binding.ivTop.visibility = View.VISIBLE
                        } else {
                            binding.ivTop.visibility = View.GONE
                        }

                    }

                    // Called near the end of the list to load the next page
                    override fun onLoadMore() {
                        // When offline the page is not advanced, and isLoading is cleared so a
                        // later scroll can try again.
                        if (NetworkUtils.isConnected(requireContext())) {
                            page++
                            lifecycleScope.launch(Dispatchers.Main) {
                                getTagData()
                            }
                        } else scrollListener.isLoading = false
                    }

                }
            }
        binding.rvList.addOnScrollListener(scrollListener)

        // Taps go through the pro check: a paid graphic sends a non-pro user to PurchaseActivity.
        adapter = GraphicAdapter(GraphicItemClickListener(this))
        binding.rvList.adapter = adapter

        // Refresh starts again from page 1 with an empty list, so getTagData shows the spinner and
        // fills the grid from the start.
        binding.swipeRefresh.setOnRefreshListener {
            page = 1
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            getTagData()
        }

        getTagData()

    }

    private fun getTagData() {
        // Id -1 is the local list written by openItem, so it has no paging or refresh. Only page 1
        // is shown and later pages return at once. Its cache is a bare JSON array rather than a
        // GraphicResource response.
        if (category?.id == -1) {
            binding.swipeRefresh.isEnabled = false
            if (page > 1) return
            val res = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY_DATA${category?.id}", "")

            lifecycleScope.launch(Dispatchers.Main) {
                // A missing cache, or an empty array, shows the empty layout instead of the grid.
                if (res.isNotEmpty()) {
                    val data = Gson().fromJson(res, Array<GraphicResource.Data>::class.java).toList()
                    if (data.isEmpty()) {
                        binding.llEmptyLayout.visibility = View.VISIBLE
                        binding.rvList.visibility = View.GONE
                    } else {
                        binding.llEmptyLayout.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        adapter.addItems(data, page, category?.id!!)
                    }
                } else {
                    binding.llEmptyLayout.visibility = View.VISIBLE
                    binding.rvList.visibility = View.GONE
                }
            }
        } else {


            // On page 1 the cached raw response is shown first, so the grid has content while the
            // network request runs. Setting isLoading stops load-more from firing in the meantime.
            if (page == 1) {
                val res = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY_DATA${category?.id}", "")
                if (res.isNotEmpty()) {
                    binding.llEmptyLayout.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                    val response = Gson().fromJson(res, GraphicResource::class.java)
                    if (response.status == true) {
                        scrollListener.isLoading = true
                        adapter.addItems(response.data, page, category?.id)
                    }
                }
            }


            binding.swipeRefresh.isEnabled = true
            // Stops when the requested page is past the known count, for example page 4 when
            // totalPages is 3.
            if (page > totalPages) return
            if (page == 1) {
                // The refresh spinner marks a first load only when nothing cached was shown. Later
                // pages instead append a null row, which removeLoadingItem takes out when the
                // request ends.
                if (adapter.itemCount == 0) {
                    binding.swipeRefresh.isRefreshing = true
                }
            } else if (adapter.items.isNotEmpty()) {
                //Add Loading Progress
                adapter.items.add(null)
                adapter.notifyDataSetChanged()
            }

            // The connectivity check and the request run on IO. Every view change is posted back
            // through a child launch on Main.
            lifecycleScope.launch(Dispatchers.IO)
            {
                // When offline, the cached page-1 response is shown for whichever page was asked,
                // or the empty layout if nothing is cached.
                if (!NetworkUtils.isConnected(requireContext())) {
                    launch(Dispatchers.Main) {
                        binding.swipeRefresh.isRefreshing = false

                        val res = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY_DATA${category?.id}", "")

                        if (res.isNotEmpty()) {
                            binding.llEmptyLayout.visibility = View.GONE
                            binding.rvList.visibility = View.VISIBLE
                            val response = Gson().fromJson(res, GraphicResource::class.java)
                            if (response.status == true) {
                                adapter.addItems(response.data, page, category?.id)
                            }
                        } else {
                            binding.llEmptyLayout.visibility = View.VISIBLE
                            binding.rvList.visibility = View.GONE
                        }

                    }
                } else {
                    try {
                        val repository = (activity as GraphicActivity).apiRepository
                        // The id is sent as a string. The body is read once as text so that it can
                        // be both cached and parsed.
                        repository.getGraphicsList("${category?.id}", page).onSuccess { body ->
                            val response = body.string()

                            // Only a non-empty first page is written, so for this id the cache
                            // holds at most one page-1 response.
                            if (page == 1) {
                                if (response.isNotEmpty())
                                    PrefsHelper.putString("CACHE_GRAPHIC_CATEGORY_DATA${category?.id}", response)
                            }

                            val resource = Gson().fromJson(response, GraphicResource::class.java)
                            // Rounds up at 24 items per page. A count of 50 gives 50 / 24 = 2 with
                            // remainder 2, so totalPages becomes 3, while a count of 48 gives
                            // exactly 2.
                            totalPages = resource.count!! / 24
                            if (resource.count!! % 24 != 0) {
                                totalPages++
                            }

                            launch(Dispatchers.Main) {
                                // The placeholder row is removed before new items are added, so it
                                // does not end up between pages.
                                adapter.removeLoadingItem()
                                if (resource.status == true) {
                                    adapter.addItems(resource.data, page, category?.id)
                                } else {
                                    // A false status empties the screen only on page 1; items
                                    // already loaded from earlier pages stay.
                                    if (page == 1) {
                                        binding.llEmptyLayout.visibility = View.VISIBLE
                                        binding.rvList.visibility = View.GONE
                                    }
                                }
                                // Cleared here and in both failure paths, so the scroll listener
                                // can request the next page.
                                scrollListener.isLoading = false
                                binding.swipeRefresh.isRefreshing = false
                            }
                        }.onFailure {
                            launch(Dispatchers.Main) {
                                binding.swipeRefresh.isRefreshing = false
                                adapter.removeLoadingItem()
                                scrollListener.isLoading = false

                                if (page == 1) {
                                    binding.llEmptyLayout.visibility = View.VISIBLE
                                    binding.rvList.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                        launch(Dispatchers.Main) {
                            binding.swipeRefresh.isRefreshing = false
                            adapter.removeLoadingItem()
                            scrollListener.isLoading = false

                            if (page == 1) {
                                binding.llEmptyLayout.visibility = View.VISIBLE
                                binding.rvList.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }


    fun openItem(it: GraphicResource.Data?) {
        lifecycleScope.launch(Dispatchers.IO) {
            var originalImagePath = ""
            // The URL is folder_path followed by the webp file name, or by the plain name when
            // webp is empty. With no item, or no folder path, the URL is null.
            val url = if (it != null && it.preview_image?.folder_path != null) {
                val webp = if (!it.preview_image?.webp.isNullOrEmpty()) it.preview_image?.webp else it.preview_image?.name.toString()
                it.preview_image?.folder_path + webp
            } else null

            val res = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY_DATA-1", "")
            if (res.isNotEmpty()) {
                Log.d("saved", "res $res")
                val data = Gson().fromJson(res, Array<GraphicResource.Data>::class.java).toList()
                // The item is added at the end only if no stored item has the same id, so tapping
                // the same graphic twice keeps one entry.
                val isFound = data.firstOrNull { s->
                    s.id == it?.id
                }
                if (isFound == null)
                {
                    val list = ArrayList<GraphicResource.Data?>(data)
                    list.add(it)
                    val strRes = Gson().toJson(list)
                    PrefsHelper.putString("CACHE_GRAPHIC_CATEGORY_DATA-1", strRes)
                }
            } else {
                // With no stored list yet, a new list is started holding only this item.
                val list = ArrayList<GraphicResource.Data?>()
                list.add(it!!)
                val strRes = Gson().toJson(list)
                Log.d("saved", "resource $strRes")
                PrefsHelper.putString("CACHE_GRAPHIC_CATEGORY_DATA-1", strRes)
            }
            // Glide's into() must run on the main thread.
            launch(Dispatchers.Main) {
                // The loader stays up until Glide either fails or clears the target.
                loader.show()


            Glide.with(this@GraphicsFragment).asBitmap().load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        loader.dismiss()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        loader.dismiss()

                    }

                    // The decoded bitmap itself is not used here. The file copy is fetched with
                    // asFile, whose blocking get() is why this runs on the IO dispatcher.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val file = Glide.with(requireActivity()).asFile().load(url).submit().get()
                            originalImagePath = file.absolutePath
                            launch(Dispatchers.Main) {
                                // After a 350 ms delay on the main looper, ImagePickResultRunnable
                                // receives the URL and the downloaded file path, wrapped in a
                                // Ref.ObjectRef.
                                Handler(Looper.myLooper()!!).postDelayed(
                                    ImagePickResultRunnable(this@GraphicsFragment, url, Ref.ObjectRef<String?>().apply { element = originalImagePath }),
                                    350
                                )
                            }
                        }
                    }

                })
            }
        }


    }
}
