// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

public final class nd1 implements wd1 {
    public final md1 loader;

    public nd1(md1 loader) {
        this.loader = loader;
    }
}
