// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ew {
    public static final Charset a = StandardCharsets.UTF_8;

    private ew() {
    }
}
