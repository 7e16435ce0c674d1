// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** The ads runtime's flags, at their off values. */
public final class zn {
    public static final on m7 = new on(false);
    public static final on N4 = new on(false);
    public static final on M4 = new on(false);
    public static final on d5 = new on(0);
    public static final on h4 = new on(false);
    public static final on i4 = new on(false);

    private zn() {
    }
}
