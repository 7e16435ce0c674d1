// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** A merged helper whose kind selects its role. */
public final class ap0 {
    public final int kind;

    public ap0(int kind) {
        this.kind = kind;
    }
}
