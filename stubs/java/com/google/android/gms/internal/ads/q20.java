// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The futures still running. */
public final class q20 {
    public static final Set<Object> l = Collections.synchronizedSet(new HashSet<>());

    private q20() {
    }
}
