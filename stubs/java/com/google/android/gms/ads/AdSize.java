// Stand-in for Google AdMob (com.google.android.gms.ads), see README: no ad is ever served.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
