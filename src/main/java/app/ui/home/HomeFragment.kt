/*
 * Shows the home screen's template list and horizontal tag strip, filling both from JSON cached in
 * PrefsHelper first and then from HomeViewModel's LiveData, and turns a chosen template into an
 * editor session. A download starts with the template zip, then handles one font at a time:
 * openEditArea calls itself with the remaining fonts and starts EditAreaActivity once none are
 * left. EventBus events, received between onAttach and onDetach, drive purchase refreshes, network
 * runnables and switching between a one-column list and a two-column grid. binding, loadingDialog
 * and the adapters are set in onCreateView and onViewCreated, so events and downloads that touch
 * them need the view to exist first.
 */
package app.ui.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callbacks.TagObserverCallback
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import app.adapter.ContentAdapter
import app.adapter.ContentTagAdapter
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import app.callbacks2.SettingOrMainClickListener
import com.alvinex.creator.maker.dalvolia.app.databinding.FragmentHomeBinding
import app.di.BaseFragment
import app.download.DownloadCallback
import app.download.DownloadTask
import app.listener.LoadMoreScrollListener
import com.alvinex.creator.maker.dalvolia.app.modules.download.DownloadTaskResources
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import com.alvinex.creator.maker.dalvolia.app.viewmodel.HomeViewModel
import billing.DialogHelper
import billing.NetworkUtils
import java.io.File
import observers.ObserverCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsHelper
import refresh.HomeRefreshListener

class HomeFragment : BaseFragment() {
    private val tag = "HomeFragment"
    lateinit var adapter: ContentAdapter
    lateinit var tagAdapter: ContentTagAdapter
    lateinit var loadingDialog: Dialog
    var zipDownloadTask: DownloadTask? = null
    var fontDownloadTask: DownloadTaskResources? = null

    /**
     * Id of the template whose zip was last requested; it stays 0 until downloadZip runs and is
     * sent as the "id" string extra to EditAreaActivity.
     */
    var selectedId = 0


    lateinit var scrollListener: LoadMoreScrollListener

    fun downloadZip(data: ContentResponse.Data?) {
        // Both data and its id must be non-null here, otherwise the !! throws before any download
        // starts.
        selectedId = data!!.id!!
        // The source is folder_path followed by name, so folder "a/b/" and name "t.zip" give
        // "a/b/t.zip".
        zipDownloadTask =
            DownloadTask(requireContext(), data.zip!!.folder_path + data.zip?.name, object :
                DownloadCallback {
                override fun onStart() {
                    if (NetworkUtils.isOnline(requireContext())) {
                        // The UI runnable is posted only when the device is online at start.
                        requireActivity().runOnUiThread(HomeUiRunnable(this@HomeFragment))
                    }
                }

                override fun onSuccess(path: String) {
                    // The local zip path goes on to the font chain; the template's fonts list must
                    // be non-null.
                    openEditArea(path, data.fonts!!)
                }

                override fun onError(error: String) {
                    loadingDialog.hide()
                }
            })
        zipDownloadTask?.execute()
    }

    fun openEditArea(path: String, fonts: List<ContentResponse.Data.Font?>) {
        // Download callbacks can arrive after the fragment is detached, when requireContext and
        // startActivity would throw, so the chain stops here.
        if (!isAdded) return
        // Fonts are handled in order, e.g. [A, B]: download A, recurse with [B], download B,
        // recurse with [], then start the editor.
        if (fonts.isNotEmpty()) {
            val font = fonts[0]

            if (NetworkUtils.isOnline(requireContext())) {
                fontDownloadTask = DownloadTaskResources(
                    requireContext(), font?.updated_at!!, font.font_file?.folder_path + font.font_file?.name,
                    font.name!!, DownloadTaskResources.DownloadType.FONT, object : DownloadCallback {
                        override fun onStart() {

                        }

                        override fun onSuccess(filePath: String) {
                            // Each finished font recurses with the first entry dropped, so the
                            // list shrinks by one per step.
                            openEditArea(path, fonts.drop(1))
                        }

                        override fun onError(error: String) {
                            loadingDialog.hide()
                        }
                    })
                fontDownloadTask?.execute()
            } else {
                loadingDialog.hide()
                // Offline, a font is accepted only if it is already on disk; a null font ends the
                // chain.
                if (font != null) {
                    var extension: String? = null
                    if (font.font_file?.name != null) {
                        val fileName = font.font_file?.name!!
                        // The extension starts at the first dot: "abc.ttf" gives ".ttf", "a.b.ttf"
                        // gives ".b.ttf", and a name with no dot gives "".
                        extension = if (fileName.contains(".")) fileName.substring(fileName.indexOf(".")) else ""
                    }

                    val fontFilePath = QuotesApplication.fontPath + font.name + extension
                    val fontFle = File(fontFilePath)
                    // A missing file ends the chain without opening the editor; the dialog is
                    // already hidden.
                    if (fontFle.exists()) {
                        openEditArea(path, fonts.drop(1))
                    }
                }
            }
        } else {
            loadingDialog.hide()
            val intent = Intent(requireActivity(), EditAreaActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("id", selectedId.toString())
            startActivity(intent)
        }
    }

    fun updateLayoutManager() {
        try {
            // The "list_type" preference chooses a single column when true and two columns
            // otherwise.
            val isList = PrefsHelper["list_type", false] as Boolean
            if (isList) {
                (requireActivity() as MainActivity).viewModel.isContentLoaded.value = true
                (binding.rvList.layoutManager as StaggeredGridLayoutManager).spanCount = 1
                val adapter = binding.rvList.adapter
                adapter?.notifyDataSetChanged()
            } else {
                (requireActivity() as MainActivity).viewModel.isContentLoaded.value = false
                (binding.rvList.layoutManager as StaggeredGridLayoutManager).spanCount = 2
                val adapter = binding.rvList.adapter
                adapter?.notifyDataSetChanged()
            }
            // The home icon is dark only while the HOME tab is selected and light gray for any
            // other tab.
            if ((requireActivity() as MainActivity).viewModel.selectedTab.value == HomeViewModel.TAB.HOME) {
                (requireActivity() as MainActivity).binding.ivHome.drawable.setTint(
                    ContextCompat.getColor(
                        requireContext(), R.color.black_q
                    )
                )
            } else {
                (requireActivity() as MainActivity).binding.ivHome.drawable.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.light_gray_q
                    )
                )
            }
        } catch (e: Exception) {
            // Failures such as the activity not being a MainActivity or the layout manager not
            // being staggered are printed and ignored.
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws when a subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    lateinit var binding: FragmentHomeBinding
    lateinit var homeViewModel: HomeViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView: ")
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        binding = FragmentHomeBinding.bind(view)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread, so views and adapters can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(model: EventModel?) {
        // After a purchase status update every row is rebound, a styled snackbar appears for pro
        // users, and the activity title switches between the pro and regular names.
        if (model != null && model.needUpdate && model.eventName.equals(EventType.UPDATE_PURCHASE_STATUS)) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            if (PrefsHelper["is_pro_user", false] as Boolean) {
                val snack = Snackbar.make(
                    binding.llCor,
                    getString(R.string.str_purchase_sucess_msg),
                    Snackbar.LENGTH_LONG
                )
                snack.setBackgroundTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_q
                    )
                )
                snack.setActionTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_snackbar_yellow
                    )
                )
                snack.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_q))
                snack.show()
            }
            (requireActivity() as MainActivity).binding.txtTitle.text =
                if (PrefsHelper["is_pro_user", false] as Boolean) getString(R.string.str_dalvolia_pro) else getString(
                    R.string.app_name_live
                )
        }
        // Since this already runs on the main thread, runOnUiThread executes the runnable at once.
        if (model != null && model.eventName.equals(EventType.NETWORK_EVENT)) {
            Log.d(tag, "onEventModel: NETWORK_EVENT")
            requireActivity().runOnUiThread(NetworkUpdateRunnable(model, this))
        }
        if (model?.eventName == EventType.LIST_VIEW_TYPE) {
            // Re-reads "list_type" and applies the matching span count.
            updateLayoutManager()
        }
        if (model?.eventName == EventType.UPDATE_LIST) {
            // Rebinds every row without replacing the data.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog needs an attached activity; its dismiss listener is handed this fragment.
        loadingDialog = DialogHelper.createTextDialog(
            activity!!,
            requireActivity().getString(R.string.str_downloading_quote),
            HomeDismissListener(this)
        )
        // Scoped to the activity, so the ViewModel and its page counter outlive this fragment's
        // view.
        homeViewModel =
            ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        homeViewModel.currentPage = 1
        binding.swipeToRefresh.setOnRefreshListener(HomeRefreshListener(this))

        // The layout manager must exist before updateLayoutManager, which casts it to
        // StaggeredGridLayoutManager to change its span count.
        binding.rvList.layoutManager = StaggeredGridLayoutManager(
            if (PrefsHelper["list_type", false] as Boolean) 1 else 2,
            StaggeredGridLayoutManager.VERTICAL
        )
        updateLayoutManager()
        (binding.rvList.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
        // Load-more paging reads positions from this same layout manager.
        scrollListener = LoadMoreScrollListener(binding.rvList.layoutManager as StaggeredGridLayoutManager)
        binding.rvList.setHasFixedSize(true)
        scrollListener.mOnLoadMoreListener = HomeLoadMoreListener(this)
        binding.ivTop.setOnClickListener(SettingOrMainClickListener(this, 1))

        binding.rvList.addOnScrollListener(scrollListener)

        // The adapter is kept in a field so event handlers and callbacks can reach it.
        binding.rvList.adapter = ContentAdapter(QuoteItemCallback(this)).also { adapter = it }
        binding.rvTagList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvTagList.adapter =
            ContentTagAdapter(TagItemCallback(this)).also { tagAdapter = it }
        // Set initial data if available
        adapter.items.clear()
        // Items are cleared before any cached list is applied.
        adapter.notifyDataSetChanged()
        // Cached JSON shows the last known list at once, before the network answers.
        if ((PrefsHelper["CACHE_HOME_LIST", ""] as String).isNotEmpty()) {
            val res = Gson().fromJson(
                (PrefsHelper["CACHE_HOME_LIST", ""] as String),
                ContentResponse::class.java
            )
            // A null data list becomes empty and null entries are dropped.
            val data = res.data.orEmpty().filterNotNull()
            adapter.submitList(data)
        }
        if ((PrefsHelper["CACHE_HOME_TAG", ""] as String).isNotEmpty()) {
            // A null parse result returns from onViewCreated, skipping the fetches and observers
            // below.
            val res = Gson().fromJson(
                (PrefsHelper["CACHE_HOME_TAG", ""] as String),
                ContentTagResponse::class.java
            ) ?: return
            val data = res.data!!.filterNotNull()
            tagAdapter.submitList(data)
            Log.d("", "handleContentApiCall: ")
        }

        // Observe ViewModel LiveData changes
        homeViewModel.currentPage = 1
        // Tags and the first page of content are requested after the cache is shown.
        homeViewModel.getContentTag()
        homeViewModel.getContent()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        homeViewModel.contentLiveData.observe(viewLifecycleOwner, ObserverCallback(this, 2))
        homeViewModel.contentTagLiveData.observe(
            viewLifecycleOwner,
            TagObserverCallback(this, 3)
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loads the tags and the first page of templates again (pull to refresh, back online).
     */
    fun reloadData() {
        homeViewModel.currentPage = 1
        homeViewModel.shouldFetchContent = true
        homeViewModel.getContentTag()
        homeViewModel.getContent()
    }
}
