// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** A rewarded-ad request. */
public final class zzcbc {
    public Object D;
    public Object F;
}
