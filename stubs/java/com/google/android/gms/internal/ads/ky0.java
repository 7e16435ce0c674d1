// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface ky0<T> {
    void i(boolean flag, Context context, ek0 extra) throws zzdmo;
}
