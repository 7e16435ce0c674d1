/*
 * Opens the tag detail screen from a tapped chip, handing that screen only the tag's name under
 * the "tagName" extra.
 */
package app.ui.home

import android.content.Intent
import app.listener.ClickListenerAdapter
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ContentTagResponse
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity

/**
 * A tap on a tag chip opens that tag's list.
 */
class TagItemCallback(private val fragment: HomeFragment) : ClickListenerAdapter() {
    override fun onItemClick(callTagQuoteRes: ContentTagResponse.Data?) {
        // A null tag returns early, so nothing opens.
        val tag = callTagQuoteRes ?: return
        // requireActivity throws if the fragment is no longer attached.
        val intent = Intent(fragment.requireActivity(), ContentTagDetailActivity::class.java)
        intent.putExtra("tagName", tag.name)
        fragment.startActivity(intent)
    }
}
