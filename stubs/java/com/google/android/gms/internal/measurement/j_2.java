// Stand-in for a Google measurement (Phenotype flag) internal class (not served here); see README.
package com.google.android.gms.internal.measurement;

/** A Phenotype flag: off here. */
public final class j_2 {
    public static final j_2 x = new j_2();

    private j_2() {
    }

    public j_2 zza_5() {
        return this;
    }

    public Object n() {
        return false;
    }
}
