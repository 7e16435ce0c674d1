// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** A future that has failed. */
public final class pr1 implements tr1<Object> {
    public final Throwable cause;

    public pr1(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void d(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
