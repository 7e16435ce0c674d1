// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** A decoder. */
public interface rn1 {
    void K();

    void i(k_2 input);

    n_2 n(int inputSize, int bufferSize);
}
