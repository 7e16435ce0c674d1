// Stand-in for kotlinx.coroutines' LockFreeTaskQueueCore (internal to Kotlin callers, open to Java): forwards to it; see README.
package app.dispatch;

public final class LockFreeTaskQueueCore<E> {
    public static final Object REMOVE_FROZEN = kotlinx.coroutines.internal.LockFreeTaskQueueCore.REMOVE_FROZEN;

    private final kotlinx.coroutines.internal.LockFreeTaskQueueCore<E> core;

    public LockFreeTaskQueueCore(int capacity, boolean singleConsumer) {
        this(new kotlinx.coroutines.internal.LockFreeTaskQueueCore<>(capacity, singleConsumer));
    }

    private LockFreeTaskQueueCore(kotlinx.coroutines.internal.LockFreeTaskQueueCore<E> core) {
        this.core = core;
    }

    public boolean close() {
        return core.close();
    }

    public LockFreeTaskQueueCore<E> next() {
        // A new wrapper is made on each call, so repeated calls give distinct objects, unlike the
        // library, whose next() can return the same core.
        return new LockFreeTaskQueueCore<>(core.next());
    }

    public int size() {
        return core.getSize();
    }

    /** 0 added, 1 frozen, 2 closed. */
    public int addLast(E element) {
        return core.addLast(element);
    }

    public Object removeFirstOrNull() {
        return core.removeFirstOrNull();
    }
}
