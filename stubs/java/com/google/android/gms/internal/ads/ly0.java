// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

/** The rewarded-ad loader: b holds its state. */
public final class ly0 {
    public final State b = new State();

    public static final class State {
        /** Lock for the fields below. */
        public final Object x = new Object();
        /** 1 idle, 3 loading. */
        public int D = 1;
        public boolean y;
        public tr1<?> w;
        public Object C;
        public Manager B;
    }

    public interface Manager {
        void v();
    }
}
