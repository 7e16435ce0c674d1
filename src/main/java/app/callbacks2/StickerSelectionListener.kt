/*
 * Selects a tapped sticker view and opens the matching panel. Ordinary stickers become the STICKER
 * selection, highlight their background category and open the sticker panel. Views whose element
 * type is BACKGROUND become the background selection instead: text is deselected, the background
 * panel opens and a selection border is drawn around the view. Drag callbacks are empty, and
 * exceptions during a tap are printed and ignored.
 */
package app.callbacks2

import android.os.SystemClock
import android.view.View
import app.sticker.StickerView
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import app.dalvolia.ads.AdsHelper

class StickerSelectionListener(private val activity: EditAreaActivity) :
    StickerView.OperationListener {
    override fun onDragEnd(stickerView: StickerView) {
    }

    override fun onDragStart(stickerView: StickerView) {
    }

    override fun onTap(stickerView: StickerView) {
        try {
            // The check compares against the tapped view's own element type, so tapping the same
            // kind again keeps the open panel.
            val alreadyOpened = GlobalState.elementType == stickerView.elementType
            activity.clearSelection()

            if (stickerView.elementType != ElementType.BACKGROUND) {
                GlobalState.elementType = ElementType.STICKER
                GlobalState.selectedIndex = stickerView.id
                GlobalState.selectedImage = stickerView
                stickerView.invalidate()

                // Example: a tap 500 ms after the recorded time passes the 350 ms check, so it
                // restarts the timer and hides the border. A tap 100 ms after does neither.
                val isSingleTap =
                    SystemClock.elapsedRealtime() - GlobalState.elapsedTime >= 350

                // A tap at least 350 ms after the last one restarts the timer and hides the border
                if (isSingleTap) {
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime()
                    activity.findViewById<View>(R.id.selectedBorder).visibility = View.GONE
                }

                // indexOfFirst gives -1 when no category matches or the sticker has no model. A
                // null list entry throws.
                val position = activity.stickerBackgroundCategoryAdapter.items
                    .indexOfFirst { it!!.id == GlobalState.selectedImage?.model?.backgroundCategory }
                activity.stickerBackgroundCategoryAdapter!!.selectedPosition = position
                activity.stickerBackgroundCategoryAdapter.notifyDataSetChanged()
                if (position != -1) activity.binding.backgroundCategoryList.smoothScrollToPosition(position)

                // The sticker panel opens only when the selected type was not already the one
                // being tapped.
                if (!alreadyOpened) {
                    EditAreaActivity.showStickerPanel(activity)
                }
            } else {
                // The selection is reset to none and cleared again before being set to this
                // background view, so no earlier sticker or text stays selected.
                GlobalState.selectedIndex = -1
                GlobalState.elementType = ElementType.NONE

                activity.clearSelection()
                GlobalState.selectedIndex = stickerView.id
                GlobalState.elementType = ElementType.BACKGROUND
                GlobalState.selectedImage = stickerView

                activity.deselectTextView()
                EditAreaActivity.showBackgroundPanel(activity)

                // A border is drawn around the background view, and the selectedBorder view is
                // made visible. This is the opposite of the sticker branch, which hides it.
                AdsHelper.primaryInstance.showSelectionBorder(stickerView, activity.binding)
                activity.findViewById<View>(R.id.selectedBorder).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
