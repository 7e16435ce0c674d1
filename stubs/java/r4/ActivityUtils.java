// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package r4;

import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
