/*
 * Runs an image cropping screen: onCreate stores the crop request in a fragment-scoped
 * CropViewModel and starts loading the source bitmap, and onActivityCreated wires up the view. The
 * view step stores the image's height-to-width ratio in GlobalState, builds a snapping horizontal
 * list of aspect-ratio items, and connects click handlers to the nullable callbacks and the view
 * model. Crop size changes in CropView flow into viewModel.updateCropSize. Each bitmap that
 * viewModel.events emits goes into CropView with the original ratio selected. onCreate must run
 * first, because the view step reads viewModel.cropRequest through !!.
 */
package com.alvinex.creator.maker.dalvolia.app.croppy.ui

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.croppy.cropview.CropView
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CropRequest
import com.alvinex.creator.maker.dalvolia.app.croppy.main.CroppyTheme
import com.alvinex.creator.maker.dalvolia.app.croppy.pojo.AspectRatioItem
import com.alvinex.creator.maker.dalvolia.app.croppy.util.AspectRatio
import com.alvinex.creator.maker.dalvolia.app.recycleview.SnapType
import com.alvinex.creator.maker.dalvolia.app.recycleview.SnappyLinearLayoutManager
import app.di.BaseFragment
import billing.GlobalState
import util.DisplayUtils
import adapters.SelectableAdapter
import callback.ObserverCallback
import state.CropState
import crop.AspectRatioSelectListener
import crop.CropResult
import crop.CropResultConsumer
import crop.CropViewModel
import bitmap.BitmapLoader
import bitmap.CropBitmap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImageCropFragment : BaseFragment() {

    companion object

    var resultCallback: ((CropResult) -> Unit)? = null
    /**
     * These hooks are nullable, and the toolbar and skip click handlers call them with a safe
     * call, so an unset hook makes that click do nothing.
     */
    var cancelCallback: (() -> Unit)? = null
    var skipCallback: (() -> Unit)? = null


    /**
     * The list order matches aspectRatioAt: index 3 is the "2:3" item, and aspectRatioAt(3)
     * returns ASPECT_2_3.
     */
    var aspectRatioItems = ArrayList<AspectRatioItem>()


    /**
     * This is assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CropViewModel


    var adapter: SelectableAdapter? = null


    /**
     * Positions 0 to 6 map to original, free, square and the portrait ratios, and 7 to 10 map to
     * landscape ones. Any other value, including a negative one, falls back to ASPECT_ORIGINAL.
     */
    fun aspectRatioAt(pos: Int): AspectRatio {
        return when (pos) {

            0 -> AspectRatio.ASPECT_ORIGINAL
            1 -> AspectRatio.ASPECT_FREE
            2 -> AspectRatio.ASPECT_SQUARE
            3 -> AspectRatio.ASPECT_2_3
            4 -> AspectRatio.ASPECT_3_4
            5 -> AspectRatio.ASPECT_4_5
            6 -> AspectRatio.ASPECT_9_16


            7 -> AspectRatio.ASPECT_3_2
            8 -> AspectRatio.ASPECT_4_3
            9 -> AspectRatio.ASPECT_5_4
            10 -> AspectRatio.ASPECT_16_9
            else -> AspectRatio.ASPECT_ORIGINAL
        }
    }


    /**
     * The list is cleared first, so calling this again does not duplicate entries, and only the
     * original item starts selected. getString needs an attached fragment. An exception is printed
     * and leaves the list partly filled.
     */
    fun populateAspectRatios() {
        try {
            aspectRatioItems.clear()
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_orginal_crop, getString(R.string.aspect_original), true))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_free_crop, getString(R.string.aspect_free), false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_square_crop, getString(R.string.aspect_square), false))

            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_2_3_crop, "2:3", false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_3_4_crop, "3:4", false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_4_5_crop, "4:5", false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_9_16_crop, "9:16", false))

            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_3_2_crop, "3:2", false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_4_3_crop, "4:3", false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_5_4_crop, "5:4", false))
            aspectRatioItems.add(AspectRatioItem(R.drawable.ic_16_9_crop, "16:9", false))
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CropViewModel::class.java)

        // If the arguments hold no request under this key, a fallback with Uri.EMPTY and a theme
        // built from R.color.black_q is used, so later code always gets a non-null request.
        val cropRequest: CropRequest = arguments?.getParcelable("KEY_BUNDLE_CROP_REQUEST")
            ?: CropRequest(Uri.EMPTY, null, null, -1, ArrayList(), CroppyTheme(R.color.black_q), false, "")

        viewModel.cropRequest = cropRequest

        // Load the source bitmap in the background and deliver it on the main thread
        val bitmapLoader = BitmapLoader(viewModel.app.applicationContext, cropRequest.sourceUri)
        // Single.create uses BitmapLoader as the emitter, and CropResultConsumer, built on the
        // view model, receives the result. The returned Disposable is kept in
        // viewModel.disposable.
        val observer = Single.create(bitmapLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CropResultConsumer(viewModel))
        viewModel.disposable.add(observer)

        // Only the theme is replaced, while aspectRatio and sizeState carry over. If state has no
        // value yet, it stays null.
        viewModel.state.value = viewModel.state.value?.let {
            CropState(cropRequest.theme, it.aspectRatio, it.sizeState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_image_crop, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This copy from the arguments is used only for showCancel. The file path below comes from
        // viewModel.cropRequest, which onCreate set.
        val cropRequest: CropRequest = arguments?.getParcelable("KEY_BUNDLE_CROP_REQUEST")
            ?: CropRequest(Uri.EMPTY, null, null, -1, ArrayList(), CroppyTheme(R.color.black_q), false, "")


        val file = viewModel.cropRequest!!.sourcePath

        // Either !! throws NullPointerException when the request has no sourcePath.
        val filePath = file!!.absolutePath

        val options =
            BitmapFactory.Options()
        // With inJustDecodeBounds, decodeFile returns null and fills only outWidth and outHeight,
        // without allocating pixel memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        val originalWidth = imageWidth.toDouble()
        val originalHeight = imageHeight.toDouble()
        // Width is the unit, height is stored relative to it
        GlobalState.scaleX = 1.0f
        // For a 4000x3000 image, scaleY is 3000/4000 = 0.75. A 1080x1920 portrait image gives
        // about 1.78.
        GlobalState.scaleY = (originalHeight / originalWidth).toFloat()

        // Only the label depends on showCancel. The click handlers below are wired the same way
        // either way.
        requireView().findViewById<AppCompatTextView>(R.id.textViewCancel).text =
            if (cropRequest.showCancel) getString(R.string.str_cancel) else getString(
                R.string.label_skip
            )


        requireView().findViewById<Toolbar>(R.id.toolBarCroppy).setOnClickListener {

            cancelCallback?.invoke()
        }


        // Any exception while building the picker is printed and skipped, so the theme, click
        // handlers and observers below are still set up.
        try {
            populateAspectRatios()

            val linearLayoutManager = SnappyLinearLayoutManager(requireActivity())
            linearLayoutManager.setSnapType(SnapType.CENTER)

            val displaymetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
            // Each side offset is a quarter of the screen width before DisplayUtils.convertSize;
            // for example, 1080 px gives 270 through integer division.
            linearLayoutManager.setLeftOffset(
                DisplayUtils.convertSize(
                    displaymetrics.widthPixels / 4
                ).toInt()
            )


            val displaymetrics2 = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics2)
            linearLayoutManager.setRightOffset(
                DisplayUtils.convertSize(
                    displaymetrics2.widthPixels / 4
                ).toInt()
            )
            linearLayoutManager.setScrollDuration(500)
            val interpolator = OvershootInterpolator()
            // If scrollConfig is null, the !! throw is caught by the surrounding try.
            linearLayoutManager.scrollConfig!!.interpolator = interpolator

            requireView().findViewById<RecyclerView>(R.id.recyclerViewAspectRatios).layoutManager = linearLayoutManager

            adapter = SelectableAdapter(requireActivity(), aspectRatioItems)

            requireView().findViewById<RecyclerView>(R.id.recyclerViewAspectRatios).adapter = adapter
            // The listener receives this fragment and is attached after the adapter is set on the
            // RecyclerView.
            adapter!!.setListener(AspectRatioSelectListener(this))


        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }


        val viewModelRequest = viewModel.cropRequest
        if (viewModelRequest != null) {
            // CropView keeps its default theme when the view model holds no request.
            requireView().findViewById<CropView>(R.id.cropView).setTheme(viewModelRequest.theme)
        }

        requireView().findViewById<LinearLayout>(R.id.layoutSkip).setOnClickListener {
            skipCallback?.invoke()
        }

        requireView().findViewById<LinearLayout>(R.id.layoutCrop).setOnClickListener {
            // The crop button only asks the view model to crop; this method does not deliver the
            // result.
            viewModel.performOriginalCrop()
        }

        val cropCanvas = requireView().findViewById<CropView>(R.id.cropView)
        // Both the first layout and every later crop-rect change push CropView's size on the
        // original bitmap into the view model. The rect argument is unused, and the view is looked
        // up again each time.
        cropCanvas.setOnInitialized {
            viewModel.updateCropSize(requireView().findViewById<CropView>(R.id.cropView).getCropSizeOriginal())
        }

        cropCanvas.setObserveCropRectOnOriginalBitmapChanged { rect: RectF ->
            viewModel.updateCropSize(requireView().findViewById<CropView>(R.id.cropView).getCropSizeOriginal())
        }


        // Binding to viewLifecycleOwner stops these observers when the view is destroyed, even if
        // the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner, ObserverCallback(this, 1))
        // Each emitted CropBitmap resets CropView to position 0 (original) and selects the same
        // ratio in the view model, so a reload replaces any ratio picked earlier.
        viewModel.events.observe(viewLifecycleOwner, Observer<CropBitmap> {
            lifecycleScope.launch(Dispatchers.Main) {
                requireView().findViewById<CropView>(R.id.cropView).setBitmap(it.bitmap)

                requireView().findViewById<CropView>(R.id.cropView).setAspectRatio(aspectRatioAt(0))

                // The frame is set 100 ms later on the same looper. Nothing is done if the view
                // is gone by then.
                Handler(Looper.myLooper()!!).postDelayed({
                    view?.findViewById<CropView>(R.id.cropView)?.setInitialFrameRect()
                }, 100)
                viewModel.selectAspectRatio(aspectRatioAt(0))
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
