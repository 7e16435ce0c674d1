/*
 * Caps how many tasks run at the same time on an underlying dispatcher. dispatch puts each block
 * on a shared lock-free queue and, if fewer than parallelism workers are active, sends this object
 * to the underlying dispatcher as a worker. Each worker drains the queue in run, handing control
 * back after every batch of 16 tasks if the underlying dispatcher needs a dispatch. runningWorkers
 * is the shared count and changes only under lock. Delay calls go to the underlying dispatcher
 * when it implements Delay, and to DefaultDelay.delay otherwise.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch

import com.alvinex.creator.maker.dalvolia.app.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.handleCoroutineException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs at most [parallelism] tasks at the same time on [dispatcher].
 */
class LimitedDispatcher(
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
    val parallelism: kotlin.Int

) : kotlinx.coroutines.CoroutineDispatcher(), Runnable, Delay by (dispatcher as? Delay ?: DefaultDelay.delay) {

    /**
     * Number of workers that have been dispatched and have not yet returned from run; it is read
     * without the lock in the dispatch fast path, so it must be volatile.
     */
    @kotlin.jvm.Volatile
    private var runningWorkers = 0

    private val queue = LockFreeTaskQueue<Runnable>()

    private val lock = kotlin.Any()


    private val fallbackDelegate =
        dispatcher as? Delay
            ?: DefaultDelay.delay


    override fun run() {
        var fetched = 0
        while (true) {

            queue.removeFirstOrNull()?.also { task ->

                try {
                    task.run()
                } catch (e: Throwable) {
                    // A failing task is reported and the loop keeps going, so one exception does
                    // not stop the worker or leak its slot.
                    handleCoroutineException(EmptyCoroutineContext, e)
                }

                // After 16 tasks, when dispatcher.isDispatchNeeded is true, this worker requeues itself and
                // returns; runningWorkers stays unchanged because the same worker continues later.
                if (++fetched >= 16 && dispatcher.isDispatchNeeded(this)) {
                    dispatcher.dispatch(this, this)
                    return
                }

            } ?: run {

                // The slot is released before the queue is checked again under the lock. If a task
                // was added after the empty poll, this worker takes the slot back and keeps
                // draining, so that task cannot be left with no worker.
                synchronized(lock) {
                    runningWorkers--
                    if (queue.size() == 0) return
                    runningWorkers++
                }
                fetched = 0

            }

        }
    }

    final override fun dispatch(context: CoroutineContext, block: Runnable) {

        queue.addLast(block)

        // Fast path: with parallelism 2 and two workers running, a third dispatch only queues its
        // block.
        if (runningWorkers >= parallelism) return

        val run: Boolean

        synchronized(lock) {
            // The count is checked again under the lock, because another thread may have taken the
            // last slot since the unlocked read.
            run = runningWorkers < parallelism
            if (run) runningWorkers++
        }

        if (run) dispatcher.dispatch(this, this)

    }
}
