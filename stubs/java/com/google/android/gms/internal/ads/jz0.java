// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** A byte array read from a position, big-endian. */
public final class jz0 {
    public byte[] a;
    private int position;
    private int limit;

    public jz0(int limit) {
        this.a = new byte[limit];
        this.limit = limit;
    }

    /** Empties it for limit bytes, growing the array if needed. */
    public void c(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void e(int position) {
        this.position = position;
    }

    public void g(int bytes) {
        position += bytes;
    }

    public int j() {
        return (a[position++] & 0xFF) << 24 | (a[position++] & 0xFF) << 16
                | (a[position++] & 0xFF) << 8 | (a[position++] & 0xFF);
    }

    public long v() {
        return j() & 0xFFFFFFFFL;
    }

    /** An unsigned long that must fit in a signed one. */
    public long u() {
        long value = (v() << 32) | v();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
