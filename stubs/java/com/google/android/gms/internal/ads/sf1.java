// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import p4.x1_2;

/** Wraps an ad adapter (a). */
public final class sf1 {
    public final Adapter a;

    public sf1(Adapter adapter) {
        this.a = adapter;
    }

    public void b(boolean flag) {
    }

    public interface Adapter {
        void C1(Object wrappedContext);

        x1_2 zzh();
    }
}
