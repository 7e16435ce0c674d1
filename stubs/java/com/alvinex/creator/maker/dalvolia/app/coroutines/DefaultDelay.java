// Stand-in for kotlinx.coroutines' internal DefaultDelay (internal to Kotlin callers, open to Java); see README.
package com.alvinex.creator.maker.dalvolia.app.coroutines;

import kotlinx.coroutines.Delay;

public final class DefaultDelay {
    public static final Delay delay = kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay();

    private DefaultDelay() {
    }
}
