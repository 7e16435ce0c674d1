// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** A future that runs listeners when done. */
public interface tr1<V> {
    void d(Runnable listener, Executor executor);
}
