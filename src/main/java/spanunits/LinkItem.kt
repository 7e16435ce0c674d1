package spanunits

import android.graphics.Color

/**
 * One link of a [spans.LinkTextBuilder] text: its words, what a tap runs and its colour.
 */
class LinkItem(val text: String) {
    var clickSpan: LinkClickSpan? = null
    var textColor: Int = Color.BLACK
}
