// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface cw {
    Object a(JSONObject json);
}
