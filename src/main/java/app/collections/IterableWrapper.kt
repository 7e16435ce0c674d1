package app.collections

import kotlin.sequences.Sequence as ItemSequence

/**
 * Exposes an [Iterable] as an [ItemSequence].
 */
class IterableWrapper(val items: Iterable<*>) : ItemSequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        // Delegates directly, so each call starts a new iteration over items, as far as the source
        // supports it.
        return items.iterator()
    }
}
