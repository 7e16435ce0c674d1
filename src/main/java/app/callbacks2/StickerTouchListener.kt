/*
 * Handles taps, long presses and drag events for one sticker in the edit area, sharing selection
 * state through GlobalState (selectedIndex, elementType) and the activity's binding (frameMain,
 * selectedBorder). A long press on the selected photo sticker starts a platform drag with the
 * sticker itself as local state, and drag events then move selectedBorder over the sticker under
 * the shadow. The selectedSticker field belongs to this listener: ACTION_DRAG_ENTERED sets it, and
 * ACTION_DROP and ACTION_DRAG_ENDED read it. A drop therefore swaps data only after an enter event
 * has reached this same listener. On a drop, the sticker whose id equals GlobalState.selectedIndex
 * exchanges its photo and filter data with selectedSticker, and the PhotoImageView placeholders
 * tagged with either id are updated to match.
 */
package app.callbacks2

import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import app.dalvolia.ads.AdsHelper
import app.sticker.DrawableDragShadowBuilder
import app.sticker.PhotoImageView
import app.sticker.StickerImageView

/**
 * Per-sticker touch handler for [EditAreaActivity]. Implements the
 * [StickerImageView.StickerCallbackListener] hooks:
 *
 *   - `onSingleTap`:
 *       - stickers without a photo (`photoId == 0`) open the gallery
 *         unless they are already selected.
 *       - stickers with a photo become the selected element; a different
 *         element type first clears the current selection and text panels.
 *
 *   - `onLongPress2`:
 *       - drag-and-drop only on the currently selected sticker, only
 *         when ≥2 stickers exist, only for photo stickers.
 *       - API ≥ 24 → `View.startDragAndDrop`; older → `startDrag`.
 *
 *   - `onDragEvent`:
 *       - ACTION_DRAG_ENTERED: records the entered sticker as
 *         selectedSticker and shows `selectedBorder` over it.
 *       - ACTION_DRAG_EXITED: moves `selectedBorder` to this sticker
 *         and hides it.
 *       - ACTION_DRAG_ENDED: redraws the entered sticker and this one.
 *       - ACTION_DROP: swaps photo, filter, rotation and alpha between
 *         the currently selected sticker and `selectedSticker`, and
 *         updates the matching [PhotoImageView] placeholders.
 */
internal class StickerTouchListener(
    private val sticker: StickerImageView,
    private val activity: EditAreaActivity,
) : StickerImageView.StickerCallbackListener {

    /** Sticker entered during drag. */
    var selectedSticker: StickerImageView? = null

    override fun onSingleTap(ev: MotionEvent) {
        try {
            // Here photoId works as a flag: 0 means the sticker is empty, and any other value
            // takes the selection branch.
            if (this.sticker.photoId == 0) {
                // select sticker without photo (open gallery)
                if (GlobalState.selectedIndex == -1 ||
                    GlobalState.selectedIndex != this.sticker.id
                ) {
                    // The gallery opens when nothing is selected (-1) or another sticker is
                    // selected, so tapping the already-selected empty sticker does nothing.
                    activity.selectedViewId = this.sticker.id
                    activity.openGallery(activity.galleryRequestCode)
                }
            } else {
                // Changing element type clears the current selection and hides the text panels
                // before the new type and index are written, so the old state is reset before
                // showTextControls runs for this sticker.
                if (GlobalState.elementType != this.sticker.elementType) {
                    activity.clearSelection()
                    activity.hideTextPanels()
                    GlobalState.setElementType(this.sticker.elementType)
                    GlobalState.selectedIndex = this.sticker.id
                    AdsHelper.primaryInstance.showSelectionBorder(this.sticker, activity.binding)
                    activity.showTextControls()
                    GlobalState.setElementType(this.sticker.elementType)
                    GlobalState.selectedIndex = this.sticker.id
                    AdsHelper.primaryInstance.showSelectionBorder(this.sticker, activity.binding)
                } else {
                    // With the same element type nothing is cleared, and the selection simply
                    // moves to this sticker's id.
                    GlobalState.setElementType(this.sticker.elementType)
                    GlobalState.selectedIndex = this.sticker.id
                    AdsHelper.primaryInstance.showSelectionBorder(this.sticker, activity.binding)
                    activity.showTextControls()
                    GlobalState.setElementType(this.sticker.elementType)
                    GlobalState.selectedIndex = this.sticker.id
                    AdsHelper.primaryInstance.showSelectionBorder(this.sticker, activity.binding)
                }
            }
        } catch (ex: Exception) {
            // Any exception raised in either branch is printed and swallowed, so the tap handler
            // never passes an error on to the view.
            ex.printStackTrace()
        }
    }

    override fun onLongPress2(ev: MotionEvent) {
        // A drag can start only from the sticker held in GlobalState.selectedIndex, and only when
        // the press lies inside it according to isTouchInside.
        if (this.sticker.id == GlobalState.selectedIndex && this.sticker.isTouchInside(ev)) {
            // Only StickerImageView children of frameMain are counted, so two stickers plus two
            // PhotoImageView placeholders give 2.
            var noOfStickers = 0
            for (i in 0 until activity.binding.frameMain.childCount) {
                if (activity.binding.frameMain.getChildAt(i) is StickerImageView) {
                    noOfStickers++
                }
            }
            // This check needs photoId to equal exactly 1, while onSingleTap treats any non-zero
            // value as a sticker with a photo.
            if (noOfStickers > 1 && this.sticker.photoId == 1) {
                // The cast expects the sticker's drawable to be a BitmapDrawable, and a null
                // bitmap raises IllegalArgumentException; neither error is caught in this method.
                val bitmap = (this.sticker.getDrawable() as BitmapDrawable).bitmap
                if (bitmap == null) {
                    throw IllegalArgumentException("Bitmap cannot be null")
                }
                // half-size, semi-transparent copy of the sticker as drag shadow
                val shadow = DrawableDragShadowBuilder()
                // A new BitmapDrawable wraps the same bitmap, so the bounds and alpha set below
                // change only the shadow and not the sticker's own drawable.
                val drawable = BitmapDrawable(activity.resources, bitmap)
                shadow.drawable = drawable
                // The bounds are half the drawable's minimum size; a drawable with a 400x300
                // minimum size gives a 200x150 shadow.
                drawable.setBounds(
                    0,
                    0,
                    (drawable.minimumWidth * 0.5).toInt(),
                    (shadow.drawable!!.minimumHeight * 0.5).toInt(),
                )
                // An alpha of 100 out of 255 makes the shadow roughly 39% opaque.
                shadow.drawable!!.alpha = 100
                // No ClipData is attached, and the sticker itself travels as the drag's local
                // state; startDragAndDrop is used from API 24 and startDrag below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.sticker.startDragAndDrop(null, shadow, this.sticker, 0)
                } else {
                    this.sticker.startDrag(null, shadow, this.sticker, 0)
                }
            }
        }
    }

    /**
     * Here v is the view the event was delivered to, while this.sticker is the sticker that owns
     * this listener.
     */
    override fun onDragEvent(v: View, event: DragEvent) {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> { }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // This method is invoked when the dragged shadow
                // moves over the View
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                if (v is StickerImageView) {
                    // This method is invoked when the dragged shadow
                    // is on the View
                    selectedSticker = v
                    // Copying the entered sticker's layout params and x/y makes the border match
                    // its size and position.
                    activity.binding.selectedBorder.layoutParams = v.layoutParams
                    activity.binding.selectedBorder.x = v.x
                    activity.binding.selectedBorder.y = v.y
                    activity.binding.selectedBorder.visibility = View.VISIBLE
                }
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                // This method is invoked when the dragged shadow
                // is not on the View
                activity.binding.selectedBorder.x = this.sticker.x
                activity.binding.selectedBorder.y = this.sticker.y
                // The border is hidden and moved back to this listener's sticker, but
                // selectedSticker is kept, so a later drop can still use it.
                activity.binding.selectedBorder.visibility = View.GONE
            }

            // The swap runs between the sticker whose id equals GlobalState.selectedIndex, which
            // the long press required to be the dragged one, and selectedSticker, the last sticker
            // entered.
            DragEvent.ACTION_DROP -> {
                // This method is invoked when the dragged shadow
                // is dropped over the View
                if (selectedSticker != null) {
                    // swap(move) data & photo

                    var selectedView: View? = null
                    for (i in 0 until activity.binding.frameMain.childCount) {
                        val v1 = activity.binding.frameMain.getChildAt(i)
                        if (v1 is StickerImageView) {
                            // If several children share the selected id, the last match in
                            // frameMain wins.
                            if (v1.getId() == GlobalState.selectedIndex) {
                                selectedView = v1
                            }
                        }
                    }
                    // Every value of both stickers is captured before either one is changed,
                    // because the writes below overwrite fields on both.
                    val tempPhotoId1 = selectedSticker!!.photoId
                    val tempPhoto1 = selectedSticker!!.photoImg
                    val tempFiltPos1 = selectedSticker!!.filterId
                    val tempFiltCatId1 = selectedSticker!!.filterCategoryId
                    val tempFiltUrl1 = selectedSticker!!.filterUrl
                    val tempFiltrxAngle1 = selectedSticker!!.rotationAngle
                    val tempFiltAlpha1 = selectedSticker!!.elementAlpha
                    val sourceBitmap =
                        (selectedSticker!!.getDrawable() as BitmapDrawable).bitmap

                    val tempPhotoId2 = (selectedView as StickerImageView).photoId
                    val tempPhoto2 = selectedView.photoImg
                    val tempFiltPos2 = selectedView.filterId
                    val tempFiltCatId2 = selectedView.filterCategoryId
                    val tempFiltUrl2 = selectedView.filterUrl
                    val tempFiltrxAngle2 = selectedView.rotationAngle
                    val tempFiltAlpha2 = selectedView.elementAlpha
                    val destinationBitmap =
                        (selectedView.drawable as BitmapDrawable).bitmap

                    // Remove both bitmap
                    selectedView.setImageBitmap(null)
                    // Both images are cleared before reassignment; the captured bitmap references
                    // keep the images for reuse.
                    selectedSticker!!.setImageBitmap(null)

                    // The selected sticker always takes selectedSticker's photo, filter, rotation
                    // and alpha, even when sourceBitmap is null.
                    selectedView.setPhoto(tempPhotoId1)
                    selectedView.photoImg = tempPhoto1
                    selectedView.filterId = tempFiltPos1
                    selectedView.filterCategoryId = tempFiltCatId1
                    selectedView.filterUrl = tempFiltUrl1
                    selectedView.rotationAngle = tempFiltrxAngle1
                    selectedView.setImageBitmap(sourceBitmap)
                    selectedView.applyAlpha(tempFiltAlpha1)
                    selectedView.invalidate()

                    val frame = activity.binding.frameMain
                    val childcount = frame.childCount
                    for (i in 0 until childcount) {
                        val v = frame.getChildAt(i)
                        if (v is PhotoImageView) {
                            // Placeholders are matched by an Int tag equal to the sticker id, and
                            // a placeholder shows only when the incoming bitmap is null.
                            if ((v.getTag() as Int) == GlobalState.selectedIndex) {
                                v.visibility = if (sourceBitmap == null) View.VISIBLE else View.GONE
                                v.setPhoto(tempPhotoId1)
                            }
                        }
                    }

                    activity.binding.selectedBorder.visibility = View.GONE

                    val frame2 = activity.binding.frameMain
                    val childcount2 = frame2.childCount
                    for (i in 0 until childcount2) {
                        val v = frame2.getChildAt(i)
                        if (v is PhotoImageView) {
                            // The second pass updates selectedSticker's placeholder with the other
                            // sticker's photo id.
                            if ((v.getTag() as Int) == selectedSticker!!.getId()) {
                                v.visibility = if (destinationBitmap == null) View.VISIBLE else View.GONE
                                v.setPhoto(tempPhotoId2)
                            }
                        }
                    }

                    // selectedSticker receives the other sticker's values only if that sticker had
                    // a bitmap; otherwise it keeps its old fields with a cleared image.
                    if (destinationBitmap != null) {
                        selectedSticker!!.setPhoto(tempPhotoId2)
                        selectedSticker!!.photoImg = tempPhoto2
                        selectedSticker!!.filterId = tempFiltPos2
                        selectedSticker!!.filterCategoryId = tempFiltCatId2
                        selectedSticker!!.filterUrl = tempFiltUrl2
                        selectedSticker!!.rotationAngle = tempFiltrxAngle2
                        selectedSticker!!.applyAlpha(tempFiltAlpha2)
                        selectedSticker!!.setImageBitmap(destinationBitmap)
                        selectedSticker!!.invalidate()
                        // The selection then moves to selectedSticker's id, while the border is
                        // drawn around this listener's sticker.
                        GlobalState.selectedIndex = selectedSticker!!.getId()
                        AdsHelper.primaryInstance.showSelectionBorder(
                            this.sticker, activity.binding,
                        )
                    }
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                // Both stickers are redrawn when the drag finishes, whether or not a drop
                // happened.
                selectedSticker?.invalidate()
                this.sticker.invalidate()
            }

            else -> { }
        }
    }

}
