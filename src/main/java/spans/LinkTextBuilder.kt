/*
 * Concatenates the queued links in insertion order; build marks each link's characters with its
 * colour span and, if set, its click span.
 */
package spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import spanunits.LinkItem

/**
 * Joins links into one text, each with its own tap action and colour.
 */
class LinkTextBuilder {
    private val items = ArrayList<LinkItem>()

    fun addLink(item: LinkItem): LinkTextBuilder {
        items.add(item)
        return this
    }

    fun build(): CharSequence {
        val text = SpannableStringBuilder()
        for (item in items) {
            // Taken before the append, so both spans cover only this link: "ab" then "cd" give 0–2
            // and 2–4.
            val start = text.length
            text.append(item.text)
            text.setSpan(ForegroundColorSpan(item.textColor), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            item.clickSpan?.let { text.setSpan(it, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return text
    }
}
