// Stand-in for kotlinx.coroutines' internal NO_DECISION marker (internal to Kotlin callers, open to Java); see README.
package com.alvinex.creator.maker.dalvolia.app.coroutines;

public final class CoroutineHelper {
    public static final Object NO_DECISION = kotlinx.coroutines.internal.AtomicKt.NO_DECISION;

    private CoroutineHelper() {
    }
}
