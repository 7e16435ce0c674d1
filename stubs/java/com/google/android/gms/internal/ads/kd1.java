// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

public final class kd1 {
    public final Object loader;
    public final ur1 executor;

    public kd1(Object loader, ur1 executor) {
        this.loader = loader;
        this.executor = executor;
    }
}
