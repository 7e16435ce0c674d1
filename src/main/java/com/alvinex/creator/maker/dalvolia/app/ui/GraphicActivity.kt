/*
 * Shows graphic categories as swipeable tabs, each page a GraphicsFragment. onCreate builds the
 * loader dialog and the retry snackbar, then calls initView. initView reads the category JSON
 * cached in PrefsHelper and, when online, fetches the list through ApiRepository, caches it again
 * with a leading "Saved" entry and rebuilds the tabs. Loading and parsing run on the IO
 * dispatcher, and every view change is posted to Dispatchers.Main. EventBus registration spans
 * onStart to onDestroy so that network events reach onEventModel.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.alvinex.creator.maker.dalvolia.app.R
import app.callbacks2.GraphicActivityBase
import app.callbacks2.GraphicUpdateTask
import com.alvinex.creator.maker.dalvolia.app.databinding.ActivityGraphicBinding
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicCategory
import com.alvinex.creator.maker.dalvolia.app.repository.ApiRepository
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.GraphicsFragment
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import prefs.PrefsHelper
import billing.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GraphicActivity : GraphicActivityBase() {
    lateinit var snackbar: Snackbar
    lateinit var binding: ActivityGraphicBinding
    lateinit var loader: Dialog
    lateinit var apiRepository: ApiRepository
    lateinit var adapter: GraphicTabAdapter

    /**
     * Rebuilds the tab strip and pager for the given categories with a new adapter on each call.
     * list must be non-null, because the !! throws a NullPointerException otherwise.
     */
    private fun populateTabs(list: ArrayList<GraphicCategory.Data>?) {
        binding.tabLayoutGraphicsCategory.removeAllTabs()
        adapter = GraphicTabAdapter(
            this@GraphicActivity,
            list!!
        )
        binding.viewPagerGraphics.adapter = adapter
        list.forEach {
            binding.tabLayoutGraphicsCategory.addTab(binding.tabLayoutGraphicsCategory.newTab().setText(it?.name))
        }
        // The TabLayout's first child is its strip of tab views. Each TextView found inside a tab
        // gets Roboto medium at 14sp, with all caps turned off.
        val tabContainer = binding.tabLayoutGraphicsCategory.getChildAt(0) as ViewGroup
        for (i in 0 until tabContainer.childCount) {
            val tab = tabContainer.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabChildView = tab.getChildAt(j)
                if (tabChildView is TextView) {
                    tabChildView.isAllCaps = false
                    tabChildView.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_medium), Typeface.NORMAL)
                    tabChildView.setTextSize(14f)
                }
            }
        }

        // Ties tab titles to pager pages, so tab i shows list[i]'s name. For example, after a
        // network load, position 0 shows "Saved".
        TabLayoutMediator(
            binding.tabLayoutGraphicsCategory,
            binding.viewPagerGraphics
        ) { tab, position ->
            tab.text = list[position]?.name
        }.attach()

        // ViewPager2 keeps one page on each side of the current one created, so a neighbouring
        // category is ready before the user swipes to it.
        binding.viewPagerGraphics.offscreenPageLimit = 1
    }

    /**
     * Runs from onCreate and again from the snackbar's retry action. A single run can call
     * populateTabs twice: first with the cached list, then with the server's list.
     */
    fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The network check, preference reads and JSON parsing happen on the IO dispatcher.
        // Anything that touches views or the dialog is launched on Dispatchers.Main as a child of
        // this coroutine.
        lifecycleScope.launch(Dispatchers.IO) {

            if (!NetworkUtils.isNetworkAvailable(this@GraphicActivity)) {
                // offline: show the cached categories, if any

                launch(Dispatchers.Main) {
                    // Offline, nothing is fetched, so the loader is closed at once. With an empty
                    // cache, no tabs are built.
                    loader.dismiss()
                    val cachedCategory = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY", "")
                    if (cachedCategory.isNotEmpty()) {
                        PrefsHelper.putString("CACHE_GRAPHIC_CATEGORY", cachedCategory)
                        val cachedCategoryObj =
                            Gson().fromJson(
                                cachedCategory,
                                GraphicCategory::class.java
                            )
                        // Comparing with true means that a null or false status leaves the tabs
                        // unbuilt.
                        if (cachedCategoryObj.status == true) {
                            launch(Dispatchers.Main) {
                                // populateTabs needs an ArrayList, and Gson fills List-typed
                                // fields with ArrayList by default.
                                populateTabs(cachedCategoryObj.data as ArrayList<GraphicCategory.Data>?)
                            }
                        }
                    }
                }

            } else {

                val cachedCategory = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY", "")
                if (cachedCategory.isNotEmpty()) {
                    PrefsHelper.putString("CACHE_GRAPHIC_CATEGORY", cachedCategory)
                    val cachedCategoryObj =
                        Gson().fromJson(
                            cachedCategory,
                            GraphicCategory::class.java
                        )
                    if (cachedCategoryObj.status == true) {
                        launch(Dispatchers.Main) {
                            populateTabs(cachedCategoryObj.data as ArrayList<GraphicCategory.Data>?)
                        }
                    }
                }
                // The cached categories show at once; the server's list then replaces them.
                run {
                    // The loader appears only when there is nothing cached to show.
                    if (cachedCategory.isEmpty()) launch(Dispatchers.Main) {
                        loader.show()
                    }

                    // The request's outcome is read with onSuccess and onFailure. string() gives
                    // the response body as text, which is parsed the same way as the cache.
                    apiRepository.getGraphicsCategories().onSuccess {
                        val content = it.string()
                        if (content.isNotEmpty()) {
                            val categoryObject =
                                Gson().fromJson(
                                    content,
                                    GraphicCategory::class.java
                                )
                            if (categoryObject.status == true) {
                                // The "Saved" entry uses id -1 and goes first, so it becomes tab 0
                                // and createFragment maps it to the saved graphics. It is cached
                                // with the list, so the cached paths do not add it again.
                                val list = categoryObject.data?.let { data -> ArrayList(data) }
                                list?.add(
                                    0,
                                    GraphicCategory.Data(0, -1, "Saved", 0)
                                ) // Add to the beginning
                                categoryObject.data = list
                                // The cache holds the list with "Saved" already in it, so the next
                                // run, online or offline, builds the same tabs before any request
                                // is made.
                                PrefsHelper.putString(
                                    "CACHE_GRAPHIC_CATEGORY",
                                    Gson().toJson(categoryObject)
                                )

                                launch(Dispatchers.Main) {
                                    populateTabs(categoryObject.data as ArrayList<GraphicCategory.Data>?)
                                }
                            }
                        }
                        // Runs after any successful reply, even when the body is empty or status
                        // is not true, so the dialog closes once the reply arrives whatever it
                        // contains.
                        launch(Dispatchers.Main) {
                            loader.dismiss()
                        }
                    }.onFailure {
                        launch(Dispatchers.Main) {
                            loader.dismiss()
                        }
                    }
                }
            }


        }
    }

    /**
     * binding and loader must be set before initView, because the coroutine it starts calls
     * loader.show and loader.dismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGraphicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The loader is modal: back and outside touches cannot cancel it. Its window background is
        // transparent, so only the dialog_loader layout shows.
        loader = Dialog(this)
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loader.setCancelable(false)
        loader.setCanceledOnTouchOutside(false)
        loader.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        loader.setContentView(R.layout.dialog_loader)

        val title = getString(R.string.str_no_internet)
        val btnText = getString(R.string.str_retry)
        // The retry action reruns the whole initView load, including setting the back button
        // listener again.
        val deBouncedOnClick: (View) -> Unit = {
            initView()
        }

        snackbar = Snackbar.make(
            binding.root,
            title,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            btnText,
            deBouncedOnClick
        )
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.black_q))
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_snackbar_yellow))
        snackbar.setTextColor(ContextCompat.getColor(this, R.color.white_q))
        initView()
    }

    /**
     * Built once per populateTabs call over the list it is given. Being inner, it is tied to the
     * enclosing activity instance.
     */
    inner class GraphicTabAdapter(
        activity: AppCompatActivity,
        private val tabList: ArrayList<GraphicCategory.Data>
    ) :
        FragmentStateAdapter(activity) {
        private val fragments = ArrayList<Fragment>()

        override fun getItemCount(): Int = tabList.size

        override fun createFragment(position: Int): Fragment {
            // Id -1 marks the "Saved" entry added before caching: the recently used graphics.
            // Every other id opens the graphics of that category.
            val fragment: Fragment = when (tabList[position].id) {

                -1 -> {
                    GraphicsFragment.newInstance(position, tabList[position])
                }

                else -> {
                    GraphicsFragment.newInstance(position, tabList[position])
                }
            }


            return fragment
        }

        /**
         * Matches the default getItemId, which returns the position, so any id from 0 to itemCount
         * - 1 counts as present. For example, with 4 tabs, ids 0 to 3 are present.
         */
        override fun containsItem(itemId: Long): Boolean {
            return itemId >= 0 && itemId < itemCount
        }
    }

    override fun onDestroy() {
        // The check keeps unregister from running for an activity that never reached onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Network events are handed to GraphicUpdateTask together with
     * this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(eventModel: EventModel?) {
        if(eventModel?.needUpdate == true){
            when(eventModel.eventName){
                EventType.UPDATE_PURCHASE_STATUS ->{

                }
                else -> {}
            }
        }
        if(eventModel?.eventName == EventType.NETWORK_EVENT){
            // runOnUiThread runs the task at once when called on the UI thread, which is the case
            // for a MAIN-mode subscriber.
            runOnUiThread(GraphicUpdateTask(eventModel,this))
        }

    }

    override fun onStart() {
        // EventBus throws if the same subscriber registers twice. This check lets onStart run
        // again after onStop without failing, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onStart()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
