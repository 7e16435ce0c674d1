// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** The ads runtime's executors: none here, so each runs its task on the calling thread. */
public final class b50 {
    public static final ur1 a = Runnable::run;
    public static final ur1 c = Runnable::run;
    public static final ur1 e = Runnable::run;
    public static final ur1 f = Runnable::run;

    private b50() {
    }
}
