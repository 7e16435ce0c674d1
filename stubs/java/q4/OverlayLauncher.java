// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package q4;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.zzc;

/** Opens an ad overlay: there are no ads here, so nothing opens. */
public final class OverlayLauncher {
    public static void launch(Context context, zzc overlayInfo, Object listener, Object intent) {
    }
}
