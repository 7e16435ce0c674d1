// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses, with only the members it uses; see README.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ln0;

import p4.AdClickListener;

/** The parcel that starts an ad overlay. */
public abstract class AdOverlayInfoParcel implements Parcelable {
    public int G;
    public Object y;
    public AdClickListener x;
    public ln0 U;
    public ActivityHolder z;
    public zzc w;
    public Object E;
    public Options I;

    public interface ActivityHolder {
        Activity k();
    }

    public static final class Options {
        public boolean z;
    }
}
