/*
 * Keeps a lock-free task queue as a chain of LockFreeTaskQueueCore segments, with _cur pointing at
 * the one in use. Every operation works on the current core and retries in a loop. When that core
 * reports it is frozen, the operation compare-and-sets _cur to cur.next(). Many threads may try
 * that advance at once; one of them succeeds and the others just read the new core.
 */
package app.dispatch

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeTaskQueue<E: Any> {
    @kotlin.jvm.Volatile
    private var _cur: Any = LockFreeTaskQueueCore<E>(8, false)

    fun close() {
        while (true) {
            val cur = _cur as LockFreeTaskQueueCore<E>
            // Keeps moving to the next core until a core accepts the close.
            if (cur.close()) return
            CUR_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    fun size() = (_cur as LockFreeTaskQueueCore<E>).size()

    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur as LockFreeTaskQueueCore<E>
            val result = cur.addLast(element)
            when (result) {
                // The core reports 0 for added, 1 for frozen and 2 for closed.
                0 -> return true // added
                2 -> return false // closed
                1 -> {
                    // frozen: move on to the next core and retry
                    CUR_UPDATER.compareAndSet(this, cur, cur.next())
                }
            }
        }
    }

    /**
     * Tries to remove element from the head of the queue
     */
    fun removeFirstOrNull(): E? {
        while (true) {
            val cur = _cur as LockFreeTaskQueueCore<E>
            val result = cur.removeFirstOrNull()
            // Any result other than the REMOVE_FROZEN marker is final, and that includes null for
            // an empty queue.
            if (result !== LockFreeTaskQueueCore.REMOVE_FROZEN) return result as E?
            CUR_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    companion object {
        private val CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeTaskQueue::class.java,
                Any::class.java, "_cur"
            )
    }

}
