/*
 * Carries out the edit-area control options on whichever child of the main frame has the id stored
 * in GlobalState.selectedIndex. REPLACE opens the gallery, and DELETE empties that sticker and
 * shows its placeholder photo view again. ROTATE turns its bitmap a quarter turn, and RESET
 * reloads the sticker's source file through Glide. Every branch depends on the shared selection
 * index being set before a control is clicked.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.listener.ClickListenerAdapter
import app.sticker.PhotoImageView
import app.sticker.StickerImageView
import billing.GlobalState
import app.utils.DalvoliaUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class EditAreaControlListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onControlClick(option: EditAreaActivity.OPTION) {
        if (option == EditAreaActivity.OPTION.REPLACE) {
            // The selected id is copied into the activity before the gallery opens, so the later
            // result can be matched to this sticker.
            activity.selectedViewId = GlobalState.selectedIndex
            activity.openGallery(activity.galleryRequestCode)
        }

        if (option == EditAreaActivity.OPTION.DELETE) {
            val contentLayout = activity.binding.frameMain
            val childCount = contentLayout.getChildCount()
            var imageView: StickerImageView? = null

            // The loop does not stop early, so if two children share the id, the last one wins.
            // The cast throws if that child is not a StickerImageView.
            for (i in 0 until childCount) {
                val v = contentLayout.getChildAt(i)
                val id = v.id
                if (id == GlobalState.selectedIndex) {
                    imageView = v as StickerImageView
                }
            }

            // Throws if no child matched the selected id.
            val mask = imageView!!

            // The sticker's photo, filter, rotation and tint fields are reset to defaults (tint
            // alpha 50), and its bitmap is removed.
            try {
                mask.photoId = 0
                mask.photoImg = ""
                mask.filterName = ""
                mask.rotationAngle = 0f
                mask.tintColorName = ""
                mask.tintColor = 0
                mask.tintAlpha = 50
                mask.setImageBitmap(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The matching placeholder is the PhotoImageView tagged with the sticker's id. It is
            // reset to photo 0 and made visible.
            val photoView = contentLayout.findViewWithTag<View?>(mask.getId()) as PhotoImageView
            photoView.setPhoto(0)
            photoView.setVisibility(View.VISIBLE)

            // The selection is cleared after deletion, so later controls act on no element until a
            // new one is tapped.
            GlobalState.selectedIndex = -1
            GlobalState.elementType = ElementType.NONE
            activity.hideTextPanels()
        }

        if (option == EditAreaActivity.OPTION.ROTATE) {
            val contentLayout = activity.binding.frameMain
            val mainViewCount = contentLayout.getChildCount()

            for (i in 0 until mainViewCount) {
                val view = contentLayout.getChildAt(i)
                val id = view.id

                if (id == GlobalState.selectedIndex && view is StickerImageView) {
                    // Stickers without a bitmap drawable are skipped, because the rotation below
                    // needs raw pixels.
                    if (view.getDrawable() !is BitmapDrawable) continue
                    val previousAngle = view.rotationAngle

                    // The angle cycles 0→90→180→270→0, and any other stored value jumps to 90.
                    val newAngle = if (previousAngle == 90f) {
                        180f
                    } else if (previousAngle == 180f) {
                        270f
                    } else if (previousAngle == 270f) {
                        0f
                    } else {
                        90f
                    }

                    view.rotationAngle = newAngle

                    val drawable = view.getDrawable()
                    val b = (drawable as BitmapDrawable).bitmap

                    val width = b.width
                    val height = b.height

                    // Each press rotates the current pixels by 90 degrees rather than to the
                    // stored angle. So four presses, say from 0, give 90, 180, 270, 0 and a full
                    // 360-degree turn back to the start.
                    val matrix = Matrix()
                    matrix.postRotate(90f)

                    // A new bitmap is created with width and height swapped, so 400×300 becomes
                    // 300×400. Filtering smooths the resampled pixels.
                    val rotatedBitmap = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true)
                    view.setImageBitmap(rotatedBitmap)
                }
            }
        }

        if (option == EditAreaActivity.OPTION.RESET) {
            val contentLayout = activity.binding.frameMain
            val mainViewCount = contentLayout.childCount

            for (i in 0 until mainViewCount) {
                val view = contentLayout.getChildAt(i)
                val id = view.id

                if (id == GlobalState.selectedIndex && view is StickerImageView) {
                    // The source is decoded as ARGB_8888 with a 1080×1080 size override.
                    val options = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).override(1080, 1080)

                    // The sticker's photoImg name is looked up inside the activity's folderPath,
                    // and the result is handed to ViewBitmapTarget for this view.
                    val filePath = DalvoliaUtils.findFileByName(activity.folderPath, view.photoImg)

                    val request = Glide.with(activity).asBitmap().apply(options).load(filePath)
                    request.into(ViewBitmapTarget(activity, view))
                }
            }
        }
    }
}
