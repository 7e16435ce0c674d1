// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package o4;

import q4.OverlayLauncher;
import r4.ActivityUtils;
import r4.AdPreferences;

/** The ads runtime's services. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final Preferences preferences = new Preferences();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final ActivityUtils activityUtils = new ActivityUtils();

    private AdRuntime() {
    }

    public static final class Preferences {
        private final AdPreferences value = new AdPreferences();

        public Object c() {
            return value;
        }
    }
}
