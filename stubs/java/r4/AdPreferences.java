// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package r4;

import com.google.android.gms.internal.ads.b40;

/** The ads runtime's stored settings: none here. */
public final class AdPreferences {
    public final Object lock = new Object();
    public b40 appSettings;

    public b40 getAppSettings() {
        synchronized (lock) {
            return appSettings;
        }
    }
}
