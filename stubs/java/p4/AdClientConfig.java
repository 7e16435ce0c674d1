// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package p4;

import com.google.android.gms.internal.ads.on;

/** The ads runtime's configuration: its flags read at their defaults. */
public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final Flags flags = new Flags();

    private AdClientConfig() {
    }

    public static final class Flags {
        public Object a(on flag) {
            return flag.defaultValue;
        }
    }
}
