// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** The callback of a future: d on success, g on failure. */
public interface nr1<V> {
    void d(V result);

    void g(Throwable throwable);
}
