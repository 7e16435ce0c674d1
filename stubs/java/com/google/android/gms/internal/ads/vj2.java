// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** A media input: length, position, peek and skip. */
public interface vj2 {
    long e();

    long b();

    boolean n(byte[] target, int offset, int length, boolean allowEndOfInput);

    void j(byte[] target, int offset, int length);

    void s(int length);
}
