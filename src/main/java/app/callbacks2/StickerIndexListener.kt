/*
 * Makes a tapped sticker the selected element in GlobalState and syncs the background category
 * list to it. The panel stays put when a sticker was already the selected type. The background
 * category adapter then highlights the sticker model's category and scrolls to it. The sticker
 * panel opens only if a sticker was not selected before the tap. The drag callbacks do nothing,
 * and any exception during a tap is printed and ignored.
 */
package app.callbacks2

import android.os.SystemClock
import android.view.View
import app.sticker.StickerView
import billing.GlobalState
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class StickerIndexListener(private val activity: EditAreaActivity) :
    StickerView.OperationListener {
    override fun onDragEnd(stickerView: StickerView) {
    }

    override fun onDragStart(stickerView: StickerView) {
    }

    override fun onTap(stickerView: StickerView) {
        try {
            // This is read before clearSelection runs, so it reflects the selection from before
            // this tap.
            val alreadyOpened = GlobalState.elementType == ElementType.STICKER
            activity.clearSelection()

            GlobalState.elementType = ElementType.STICKER
            GlobalState.selectedIndex = stickerView.id

            GlobalState.selectedImage = stickerView
            stickerView.invalidate()

            // Example: if the last recorded tap was at 1000 ms and this one is at 1200 ms, the gap
            // of 200 is under 350. The timer then keeps 1000 and the border is left as it is.
            val isSingleTap =
                SystemClock.elapsedRealtime() - GlobalState.elapsedTime >= 350

            // A tap at least 350 ms after the last one restarts the timer and hides the border
            if (isSingleTap) {
                GlobalState.elapsedTime = SystemClock.elapsedRealtime()
                activity.findViewById<View>(R.id.selectedBorder).visibility = View.GONE
            }

            val items = activity.stickerBackgroundCategoryAdapter.items

            var position = -1
            var i = 0

            // This is a linear search for the selected sticker's category. It stays at -1 when
            // nothing matches or the sticker has no model, and a null list entry throws.
            while (i < items.size) {
                if (items[i]!!.id == GlobalState.selectedImage?.model?.backgroundCategory) {
                    position = i
                    break
                }
                i++
            }

            // The position is stored even when it is -1, and notifyDataSetChanged redraws every
            // row with the new highlight.
            activity.stickerBackgroundCategoryAdapter.selectedPosition = position
            activity.stickerBackgroundCategoryAdapter.notifyDataSetChanged()

            if (position != -1) activity.binding.backgroundCategoryList.smoothScrollToPosition(position)
            // The sticker panel is opened only when a sticker was not already the selected element
            // type.
            if (!alreadyOpened) EditAreaActivity.showStickerPanel(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
