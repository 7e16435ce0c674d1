/*
 * Swaps the font list's contents when a different font category is tapped, and scrolls the
 * category list to the tapped row. The category's fonts are sorted twice and stored back on the
 * category object. They are then copied into the adapter along with the category's pro flag and
 * id.
 */
package app.callbacks2

import app.adapter.FontAdapter
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity

class CategoryItemClickListener(private val activity: EditAreaActivity) : ClickListenerAdapter() {
    override fun onItemClick(data: CategoryWithFontRes.Data?, i: Int) {
        val adapter: FontAdapter = activity.fontResourceAdapter
        // The category id, as a string, acts as a cache key, so tapping the category already shown
        // skips the reload; a null category gives the key "null".
        if (adapter.lastQuery != data?.id.toString()) {
            if (data != null) {
                val fonts = data.fonts
                data.fonts = fonts?.sortedWith(FontNameComparator())
            }
            // Kotlin's sortedWith is stable, so this second sort sets the main order and keeps the
            // name order from the first sort among equal fonts.
            if (data != null) {
                val fonts = data.fonts
                data.fonts = fonts?.sortedWith(FontFreeFirstComparator())
            }

            val fonts = data?.fonts
            val freeFilter = data?.pro
            val queryText = data?.id.toString()

            adapter.items.clear()
            adapter.items.addAll(fonts!!)
            adapter.freeFilter = freeFilter
            adapter.lastQuery = queryText
            adapter.notifyDataSetChanged()

            activity.binding.fontList.scrollToPosition(0)
        }

        // A negative index skips the category scroll but not the reload.
        if (i >= 0)
            activity.binding.fontCategoryList.smoothScrollToPosition(i)
    }
}
