package app.dispatch

import com.alvinex.creator.maker.dalvolia.app.coroutines.CoroutineHelper

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeLazyNode<T> : DecisionOp() {
    @kotlin.jvm.Volatile
    private var _consensus: Any? = CoroutineHelper.NO_DECISION

    abstract fun onDecided(affected: T, decision: Any?)

    /**
     * Computes the decision for [affected]. It may run more than once; only the first
     * published decision is kept.
     */
    abstract fun computeDecision(affected: T): Any?

    /**
     * Decides once for this node and hands the agreed decision to [onDecided].
     */
    final override fun decide(affected: Any?): Any? {
        // computeDecision may run on several threads at once; the CAS lets one result win and the
        // others adopt it, so every caller sees the same decision.
        var d = _consensus
        if (d === CoroutineHelper.NO_DECISION) { // use fast path (do not compute if already decided)
            val decision = computeDecision(affected as T)
            d = _consensus
            // publish the decision unless another one was published first
            if (d === CoroutineHelper.NO_DECISION) {
                if (CONSENSUS_UPDATER.compareAndSet(this, CoroutineHelper.NO_DECISION, decision))
                    d = decision
                else d = _consensus
            }
        }
        // Runs on every call, not only for the thread whose decision was published.
        onDecided(affected as T, d)
        return d
    }

    companion object {
        private val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeLazyNode::class.java,
                Any::class.java, "_consensus"
            )
    }
}
