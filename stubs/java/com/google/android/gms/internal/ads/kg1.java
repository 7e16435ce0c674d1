// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import android.content.Context;

import q4.LoaderCallback;

/** Hands out loaders for an ad format. */
public interface kg1 {
    jg1 a(zzffu format, Context context, xf1 request, LoaderCallback callback);
}
