/*
 * Linked-list node that always reports itself as not removed.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch

import kotlinx.coroutines.internal.LockFreeLinkedListNode

open class UnremovableNode: LockFreeLinkedListNode() {
    final override val isRemoved: Boolean get() = false
}
