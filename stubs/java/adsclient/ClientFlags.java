// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses; see README.
package adsclient;

import com.google.android.gms.internal.ads.on;

/** The ads runtime's flags, read at their defaults. */
public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final Reader reader = new Reader();

    private ClientFlags() {
    }

    public static final class Reader {
        public Object read(on flag) {
            return flag.defaultValue;
        }
    }
}
