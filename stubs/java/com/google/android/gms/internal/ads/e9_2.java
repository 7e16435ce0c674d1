// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

public final class e9_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
