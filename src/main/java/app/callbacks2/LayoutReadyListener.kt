/*
 * Reads the editor container's size once layout is done, loads the document's elements, and then
 * removes itself so this happens only once.
 */
package app.callbacks2

import android.view.ViewTreeObserver
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class LayoutReadyListener(val activity: EditAreaActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The size is stored before loadElements runs, so the elements can be placed with the
        // measured size.
        activity.containerWidth =
            activity.binding.editContainer.width
        activity.containerHeight =
            activity.binding.editContainer.height

        // Throws if the loaded document has no data.
        activity.loadElements(activity.jSON.data!!)
        activity.binding.editContainer.getViewTreeObserver()
            .removeOnGlobalLayoutListener(this)
    }
}
