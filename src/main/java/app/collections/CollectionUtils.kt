package app.collections

open class CollectionUtils {

    companion object {

        private const val MAX_CAPACITY = 10

        /**
         * If [this] iterable is a [Collection], returns its `size`;
         * otherwise, returns [MAX_CAPACITY].
         */
        @JvmStatic
        fun Iterable<*>.sizeOrDefault(): Int {
            // This is only a size hint. A non-Collection iterable may hold more or fewer than 10
            // items.
            return when (this) {
                is Collection<*> -> { size }
                else -> MAX_CAPACITY
            }
        }
    }
}
