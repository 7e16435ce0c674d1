package com.alvinex.creator.maker.dalvolia.app.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.gallery.FolderClickListener
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel
import com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import app.adapter.ControlOrShareClickListener
import app.adapter.ItemAdapter
import app.di.BaseFragment
import billing.CancelListener
import billing.DialogHelper
import billing.GlobalState
import app.callbacks2.ActionClickListener2
import app.callbacks2.DeleteDialogClickListener
import app.callbacks2.DialogClickListener
import app.callbacks2.MultiActionClickListener
import app.callbacks2.MultiActionClickListener2
import app.databinding.FragmentMyQuotesBinding
import app.databinding.HomeBinding
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import helper.QuotesListCallback
import app.listener.ClickListenerAdapter
import app.scheduling.CallbackAdapter
import share.ShareHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses the host screen's binding so it can change the shared app bar, toolbar and action icons
 * while this list is shown.
 */
class MyQuotesFragment : BaseFragment() {

    /**
     * Looked up on each access, so it throws unless the fragment is attached to a MainActivity;
     * every change this fragment makes to the shared app bar and toolbar icons goes through it.
     */
    val mainBinding: HomeBinding get() = (requireActivity() as MainActivity).binding

    private var tag: String = "MyQuotesFragment"

    /**
     * Set in onCreateView; the permission callbacks and loadImages read it, so they must not run
     * before the view exists.
     */
    lateinit var binding: FragmentMyQuotesBinding

    /**
     * The list handed to the current ItemAdapter, so an adapter position indexes straight into it;
     * loadImages replaces it with a new list on each load, and the selection flags live on its
     * elements.
     */
    var imageFiles = arrayListOf<ImageFileModel>()

    var selectionEnabled = false

    /**
     * Kept so a reload can remove the previous scroll listener before adding a new one; without it
     * each load would stack another listener on the same RecyclerView.
     */
    private var scrollListener: QuotesListCallback? = null

    /**
     * True while a selection is in progress; onMore opens the bottom sheet only while it is false,
     * and a CallbackAdapter built on this fragment observes it.
     */
    val selectionState = MutableLiveData<Boolean>()
    /**
     * Number of items whose isSelected flag is set, recomputed by updateSelectedCount; a value
     * above zero shows the selection bar and its icons.
     */
    val selectedCount = MutableLiveData<Int>()

    /**
     * Paired with the unregister in onDetach, so EventBus delivers onEventModel only while the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1012 is the one OpenSettingsAction uses to open the app's settings page;
        // permissions are checked again whatever the result code, since the user's choice there
        // only shows up in a new check.
        if (requestCode == 1012) {
            requestStoragePermissions()
        }
        // Code 124 comes from the delete prompts launched in deleteImageFiles; only an accepted
        // prompt reloads, so a declined one leaves the list and its selection as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                124 -> {
                    try {
                        loadImages()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Logs whether the shared app bar is lifted before it is expanded below.
        Log.d(
            tag,
            "onCreateView: mainBinding.appbar.isLifted" + mainBinding.appBar.isLifted
        )
        // Expands the shared app bar without animation and stops the toolbar from scrolling, so
        // the host's bar stays fully shown while this list scrolls.
        mainBinding.appBar.setExpanded(true, false)
        mainBinding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        // Inflated without attaching, as onCreateView requires; the fragment manager adds the
        // returned root to the container itself.
        val view = inflater.inflate(R.layout.fragment_my_quotes, container, false)

        binding = FragmentMyQuotesBinding.bind(view)
        return binding.root
    }

    /**
     * The select-all and back icons serve this screen's selection mode, so they are hidden again
     * when the fragment leaves.
     */
    override fun onDetach() {
        // runOnUiThread runs the block at once when already on the main thread and posts it there
        // from any other thread.
        requireActivity().runOnUiThread {
            mainBinding.ivSelection.visibility = View.GONE
            mainBinding.ivDeleteBack.visibility = View.GONE
            mainBinding.appBar.requestFocus()
        }
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    /**
     * Delivered on the main thread; a null event, one with needUpdate false, or any event name
     * other than UPDATE_MY_QUOTES is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventModel(eventModel: EventModel?) {
        if (eventModel != null) {
            if (eventModel.needUpdate) {
                when (eventModel.eventName) {
                    EventType.UPDATE_MY_QUOTES -> {
                        loadImages()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts with a permission check, and its first load comes from that check's
        // grant path rather than from here directly.
        requestStoragePermissions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Asks for read and write external storage together. On a full grant the listener loads; when
     * any permission is permanently denied it shows the empty layout plus a settings dialog;
     * otherwise it shows the empty layout plus a snackbar.
     */
    fun requestStoragePermissions() {
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (report.areAllPermissionsGranted()) {
                            loadImages()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            binding.llEmptyLayout.visibility = View.VISIBLE
                            // OpenSettingsAction opens the app's settings with request code 1012,
                            // which brings control back through onActivityResult into this method
                            // again.
                            DialogHelper.showStorageDialog(
                                requireContext(),
                                OpenSettingsAction(this@MyQuotesFragment)
                            )
                        } else {
                            binding.llEmptyLayout.visibility = View.VISIBLE
                            val context = requireContext()
                            val snackbar = Snackbar.make(
                                binding.llMain,
                                getString(R.string.str_permissoin_denied_msg), Snackbar.LENGTH_LONG
                            )
                            snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.black_q))
                            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.color_snackbar_yellow))
                            snackbar.setTextColor(ContextCompat.getColor(context, R.color.white_q))
                            snackbar.show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The request goes on without a rationale of its own, so the system permission
                    // dialog appears straight away.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener {
                // Errors can arrive after the fragment has left its activity, where requireContext
                // in the retried request would throw.
                if(isAdded) {
                    binding.llEmptyLayout.visibility = View.VISIBLE
                    // Not while a request is still open: its answer comes to the listener above,
                    // and asking again would fail again at once, without end.
                    if (it != DexterError.REQUEST_ONGOING) {
                        requestStoragePermissions()
                    }
                }
            }.check()
    }

    /**
     * A missing view returns here, as does a view that exists but is detached, so both skip
     * loading.
     */
    fun loadImages() {
        if (view == null || view?.isAttachedToWindow == false) {
            // The view is detached from its window, skip updating the UI
            return
        }
        // With no context nothing loads; the work runs in the fragment's lifecycleScope, which is
        // cancelled only when the fragment itself is destroyed.
        context?.let { safeContext ->
            lifecycleScope.launch(Dispatchers.IO) {
                // Do all the work on the background thread
                // Images are read from Pictures/<app_name_live> in public external storage.
                val appDirectory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator + requireContext().getString(R.string.app_name_live)
                )
                // Stays empty when the folder doesn't exist, which leads to the empty layout
                // below.
                val files = arrayListOf<ImageFileModel>()
                if (appDirectory.exists()) {
                    // listFiles returns null when the directory can't be listed, which leaves the
                    // list empty. Its order is the file system's, so the newest file is put first.
                    val allFile = appDirectory.listFiles()?.sortedByDescending { it.lastModified() }
                    allFile?.let {
                        for (file in it) {
                            // The extension check is case-sensitive, so only files ending exactly
                            // in .png are listed.
                            if (file.extension == "png") {
                                val bmOptions = BitmapFactory.Options()
                                // Decode only the image header to obtain the width and height
                                bmOptions.inJustDecodeBounds = true
                                // With inJustDecodeBounds set, the call returns no bitmap and only
                                // fills outWidth and outHeight; for a file that can't be decoded,
                                // both are -1.
                                BitmapFactory.decodeFile(file.absolutePath, bmOptions)

                                val height = bmOptions.outHeight
                                val width = bmOptions.outWidth
                                // Height is passed before width.
                                val imageFile = ImageFileModel(file, height, width)
                                files.add(imageFile)
                            }
                        }
                    }
                }
                // The new list is built locally and swapped in whole on the main thread. An adapter
                // still holding the old list sees it empty after the clear below.
                // Switch to the main thread to update the UI
                launch(Dispatchers.Main) {
                    imageFiles.clear()
                    imageFiles = files
                    // Each load ends any selection: the bar is hidden and the state and count are
                    // reset, and any count observer already registered by an earlier load hides
                    // the host icons again.
                    mainBinding.llDeleteBar.visibility = View.GONE
                    selectionState.value = false
                    selectedCount.value = 0

                    // The list is hidden first and shown again only when there are images.
                    binding.rvList.visibility = View.GONE
                    if (imageFiles.isEmpty()) {
                        binding.llEmptyLayout.visibility = View.VISIBLE
                        binding.rvList.visibility = View.GONE
                    } else {
                        binding.llEmptyLayout.visibility = View.GONE
                        binding.rvList.visibility = View.VISIBLE
                        // A new layout manager and adapter are built on each load, so an earlier
                        // scroll position is not kept.
                        binding.rvList.layoutManager = StaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.VERTICAL
                        )
                        binding.rvList.adapter = ItemAdapter(object : ClickListenerAdapter() {
                            // While any item is selected, a tap toggles that item; with none
                            // selected, it opens the detail screen. Example: with item 2 of three
                            // selected, tapping item 0 selects it too and the count becomes 2;
                            // clearing both flags makes the next tap open the detail view.
                            override fun onItemClick(position: Int) {
                                val isSelected = imageFiles.any { it.isSelected }
                                if (isSelected) {
                                    selectionState.value = true
                                    imageFiles[position].also {
                                        it.isSelected = !it.isSelected
                                    }
                                    // Updates only the tapped item's visible row in place rather
                                    // than rebinding it through the adapter; on the main thread,
                                    // runOnUiThread runs it at once.
                                    requireActivity().runOnUiThread(ItemSelectAdapter(position))
                                    updateSelectedCount()
                                } else {
                                    selectionState.value = false
                                    val intent = Intent(
                                        requireActivity(),
                                        MyQuotesDetailActivity::class.java
                                    )
                                    // The whole list and the tapped index go to the detail screen
                                    // as a parcelable list extra.
                                    intent.putParcelableArrayListExtra("files", imageFiles)
                                    intent.putExtra("selectedPosition", position)
                                    startActivity(intent)
                                }
                            }

                            override fun onLongPressed(position: Int) {
                                // A long press always sets the flag rather than toggling it, so
                                // long-pressing a selected item keeps it selected; the adapter
                                // then rebinds that row.
                                val selectedFile = imageFiles[position]
                                selectedFile.isSelected = true
                                selectionState.value = true
                                val adapter = binding.rvList.adapter
                                // This listener was passed to an adapter set on the list, so an
                                // adapter is present whenever this callback runs.
                                adapter!!.notifyItemChanged(position)
                                updateSelectedCount()

                            }

                            override fun onMore(filePath: ImageFileModel) {
                                // selectionState was set to false before this adapter was created,
                                // so the sheet opens until a selection starts; while items are
                                // selected, the more button does nothing.
                                if (selectionState.value == false) {
                                    val safeContext = requireContext()
                                    val onClick: ClickListenerAdapter =
                                        object : ClickListenerAdapter() {

                                            override fun onDelete() {
                                                // Handle the deletion on a background thread
                                                lifecycleScope.launch(Dispatchers.IO) {
                                                    // On Android R and above this only launches the
                                                    // system delete prompt, so the reload below runs
                                                    // before the user answers; onActivityResult reloads
                                                    // again once the prompt is accepted.
                                                    deleteImageFiles(listOf(filePath))

                                                    // Switch to the main thread to refresh UI
                                                    launch(Dispatchers.Main) {
                                                        loadImages()
                                                    }
                                                }
                                            }

                                            override fun onShare() {
                                                // Milliseconds since the last share recorded in
                                                // GlobalState. Example: with the last share at
                                                // 10,000 ms, a tap at 10,200 gives 200 and is
                                                // ignored; a tap at 10,400 gives 400, shares the
                                                // file and records 10,400.
                                                val sharedEnough: Long =
                                                    SystemClock.elapsedRealtime() - GlobalState.elapsedTime
                                                if (sharedEnough >= 350) {
                                                    GlobalState.elapsedTime =
                                                        SystemClock.elapsedRealtime()
                                                    ShareHelper.shareFile(requireActivity(), filePath.file.absolutePath)
                                                }
                                            }
                                        }

                                    // A dialog with no title and a transparent window background,
                                    // anchored to the bottom, so only the inflated card shows, as
                                    // a bottom sheet.
                                    val dialog = Dialog(safeContext, R.style.DialogSlideAnim)
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.setGravity(Gravity.BOTTOM)
                                    val view = LayoutInflater.from(safeContext).inflate(
                                        R.layout.dialog_bottom_sheet_saved,
                                        null,
                                        false
                                    )
                                    // The layout's root must be a MaterialCardView containing all
                                    // three rows; otherwise the cast or the checks below throw
                                    // before the dialog is shown.
                                    val fileCard = view as MaterialCardView
                                    val llDelete = view.findViewById<LinearLayout?>(R.id.llDelete)
                                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llDelete))
                                    val llEdit = view.findViewById<LinearLayout?>(R.id.llEdit)
                                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llEdit))
                                    val llShare = view.findViewById<LinearLayout?>(R.id.llShare)
                                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llShare))
                                    dialog.setContentView(fileCard)
                                    // The edit row gets only the dialog, not onClick or the file.
                                    llEdit.setOnClickListener(
                                        DialogClickListener(
                                            dialog,
                                            2
                                        )
                                    )
                                    // The delete and share rows each get onClick together with the
                                    // dialog, plus a number that is passed on to those listener
                                    // classes.
                                    llDelete.setOnClickListener(
                                        FolderClickListener(
                                            onClick,
                                            dialog,
                                            2
                                        )
                                    )
                                    llShare.setOnClickListener(
                                        ControlOrShareClickListener(
                                            onClick,
                                            dialog,
                                            1
                                        )
                                    )
                                    // Cancelling the sheet hands onClick to CancelListener as
                                    // well.
                                    dialog.setOnCancelListener(CancelListener(onClick))
                                    dialog.show()
                                    // Once shown, the window is stretched to full width, with its
                                    // height following the card.
                                    dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                    dialog.window?.let {
                                        // The sheet's navigation bar is tinted white_q.
                                        it.setNavigationBarColor(
                                            ContextCompat.getColor(
                                                safeContext, R.color.white_q
                                            )
                                        )
                                    }
                                }
                            }

                        }, imageFiles)
                        // Removing the previous scroll listener first keeps a single
                        // QuotesListCallback on the list after repeated loads.
                        scrollListener?.let { binding.rvList.removeOnScrollListener(it) }
                        scrollListener = QuotesListCallback(this@MyQuotesFragment).also {
                            binding.rvList.addOnScrollListener(it)
                        }
                        // ivTop is wired again on each non-empty load, with a listener that
                        // receives this fragment.
                        binding.ivTop.setOnClickListener(
                            MultiActionClickListener2(this@MyQuotesFragment, 5)
                        )
                        // React to selection/count changes (LiveData is lifecycle-aware)
                        selectionState.observe(viewLifecycleOwner, CallbackAdapter(this@MyQuotesFragment))
                        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed;
                        // a new one is added on each non-empty load.
                        selectedCount.observe(viewLifecycleOwner, Observer<Int> {
                            // The selection bar (select all, delete, leave) shows while items are
                            // selected.
                            val selecting = if (it > 0) View.VISIBLE else View.GONE
                            mainBinding.llDeleteBar.visibility = selecting
                            mainBinding.ivSelection.visibility = selecting
                            mainBinding.ivDeleteBack.visibility = selecting
                            mainBinding.txtFileCount.text = it.toString()
                            // The select-all icon is the active one only when every item is
                            // selected. Example: with four images and four selected it shows
                            // ic_select_all_ac; with three selected, ic_select_all.
                            mainBinding.ivSelection.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    if (imageFiles.all { it.isSelected }) R.drawable.ic_select_all_ac
                                    else R.drawable.ic_select_all
                                )
                            )
                        })
                        // The host's select-all, delete and back icons are given listeners that
                        // hold this fragment, so they reach imageFiles from the latest load.
                        mainBinding.ivSelection.setOnClickListener(
                            ActionClickListener2(this@MyQuotesFragment, 5)
                        )
                        mainBinding.ivDelete.setOnClickListener(
                            DeleteDialogClickListener(this@MyQuotesFragment, 3)
                        )
                        mainBinding.ivDeleteBack.setOnClickListener(
                            MultiActionClickListener(this@MyQuotesFragment, 3)
                        )

                    }
                }


            }
        }
    }


    /**
     * Sets or clears every flag, rebinds all rows, sets selectionState to the same value and
     * recounts, so the count observer shows or hides the bar. Example: with five images,
     * selectAll(true) gives a count of 5 and shows the bar; selectAll(false) gives 0 and hides it.
     */
    fun selectAll(isAllSelect: Boolean) {
        // Update the `isSelected` property for all items
        for (item in imageFiles) {
            item.isSelected = isAllSelect
        }

        // Notify the adapter to change the visual state of all items
        val adapter = binding.rvList.adapter
        // An adapter is set only by a non-empty load, so callers must come after one; with no
        // adapter the !! throws.
        adapter!!.notifyItemRangeChanged(0, imageFiles.size)

        // Update the selection state
        selectionState.value = isAllSelect
        updateSelectedCount()

        // Set the image drawable based on whether all items are selected
        mainBinding.ivSelection.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isAllSelect) R.drawable.ic_select_all_ac else R.drawable.ic_select_all
            )
        )
    }


    /**
     * For each file, finds the MediaStore row whose DATA column equals its absolute path, or
     * inserts one when the file exists, and collects the resulting URIs. Below Android R each file
     * is deleted directly in the loop and a media scan follows; on R and above nothing is deleted
     * here, and one system delete request for all non-null URIs is launched and answered in
     * onActivityResult under code 124. It calls requireContext and requireActivity, so the
     * fragment must stay attached for the whole call.
     */
    fun deleteImageFiles(mFiles: List<ImageFileModel>) {
        var filepath: String
        val paths: MutableList<String> = ArrayList()
        val deletedPaths: MutableList<String> = ArrayList()
        val contentResolver: ContentResolver = requireContext().contentResolver
        val uris: MutableList<Uri?> = ArrayList()
        for (mFile in mFiles) {
            filepath = mFile.file.absolutePath
            val cursor: Cursor? = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ",
                arrayOf(filepath), null
            )
            val uri: Uri?
            if (cursor != null && cursor.moveToFirst()) {
                // The _ID column is in the projection, so its index is found; the cursor is closed
                // on both branches before the URI is used.
                val id: Int =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                cursor.close()
                // The row's content URI is the images collection with the id appended; for
                // example, id 42 gives the collection URI ending in /42.
                uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "" + id
                )
            } else {
                cursor?.close()
                // With no matching row, an existing file gets a new row so it has a URI to delete;
                // a file that is already gone gets null.
                if (mFile.file.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Q and above the row is inserted as pending, with the file's name
                        // and its path. IS_PENDING is then cleared.
                        val collection: Uri =
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        val values: ContentValues = ContentValues().apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, mFile.file.name)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                            put(MediaStore.Images.Media.DATA, filepath)
                            put(MediaStore.Images.Media.IS_PENDING, 1)
                        }

                        // insert can return null, in which case no pending flag is cleared and
                        // null is added to the list.
                        uri = contentResolver.insert(collection, values)
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        uri?.let { contentResolver.update(it, values, null, null) }
                    } else {
                        val values: ContentValues = ContentValues().apply {
                            put(MediaStore.Images.Media.DATA, filepath)
                        }
                        // Below Q, a row holding only the DATA path is inserted.
                        uri = requireContext().contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    }
                } else {
                    uri = null
                }
            }

            // Nulls are kept here; the request on R and above filters them out.
            uris.add(uri)
            deletedPaths.add(mFile.file.absolutePath)
            paths.add(mFile.file.absolutePath)
            // Below R the file is removed directly: first by its path, then by its canonical path,
            // then by name through Context.deleteFile, which looks in the app's private files
            // directory; each later step runs only if the file still exists.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                mFile.file.delete()
                if (mFile.file.exists()) {
                    mFile.file.canonicalFile.delete()
                    if (mFile.file.exists()) {
                        requireActivity().applicationContext.deleteFile(mFile.file.name)
                    }
                }
            }
        }

        // On this branch the files stay on disk until the user accepts the system prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val mainActivity = requireActivity() as AppCompatActivity
            val resolver = mainActivity.contentResolver
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        // One request covers every collected URI, so the user confirms all the
                        // chosen files in a single dialog.
                        val intentSender: IntentSender = MediaStore.createDeleteRequest(
                            resolver,
                            uris.filterNotNull()
                        ).intentSender
                        startIntentSenderForResult(
                            intentSender,
                            124, null, 0,
                            0, 0, null
                        )

                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    try {
                        for (uri in uris) {
                            resolver.delete(uri!!, null, null)
                        }
                    } catch (e: RecoverableSecurityException) {
                        try {
                            val intentSender: IntentSender =
                                e.userAction.actionIntent.intentSender
                            startIntentSenderForResult(
                                intentSender, 124, null, 0,
                                0, 0, null
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    for (uri in uris) {
                        resolver.delete(uri!!, null, null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // The scan lets MediaStore catch up with paths whose files are now gone;
                // loadImages reads the folder itself, so it runs without waiting for the scan.
                MediaScannerConnection.scanFile(
                    requireActivity(), paths.toTypedArray(), null
                ) { _, _ -> }
                loadImages()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** True when the list has items and every one of them is selected. */
    val allSelected: Boolean
        get() = imageFiles.isNotEmpty() && imageFiles.all { it.isSelected }

    /**
     * Counts the set flags and publishes the count with setValue, so it must be called on the main
     * thread. Example: flags true, false, true give 2.
     */
    fun updateSelectedCount() {
        val selectedCountValue = imageFiles.filter { it.isSelected }.size
        selectedCount.value = selectedCountValue
    }



    /**
     * Redraws the selection mark of one row from that item's current flag, then recounts.
     */
    private inner class ItemSelectAdapter constructor(private val position: Int) : Runnable {
        override fun run() {
            binding.rvList.also {
                // A row that is not laid out has no view holder, so in that case only the count
                // changes here.
                val viewHolder = it.findViewHolderForAdapterPosition(position)
                if (viewHolder != null) {
                    val imageView =
                        viewHolder.itemView.findViewById<ImageView>(R.id.ivSelection)
                    if (imageView != null) {
                        imageView.setImageResource(if (imageFiles[position].isSelected) R.drawable.ic_item_selected else R.drawable.ic_item_unselected)
                    }
                    // The mark shows through its frame, as ItemAdapter binds it.
                    viewHolder.itemView.findViewById<View>(R.id.frameSelection)?.visibility =
                        if (imageFiles[position].isSelected) View.VISIBLE else View.GONE
                }
            }
            updateSelectedCount()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
