// Stand-in for OneSignal's LanguageProviderAppDefined (R8 moved it under this ads name); see README.
package com.google.android.gms.internal.ads;

import app.language.LanguageSource;

import com.onesignal.s3_2;

public final class x8_2 implements LanguageSource {
    public x8_2(Object preferences, int kind) {
    }

    /** The language the app set in OneSignal's preferences, else "en". */
    @Override
    public String getLanguageCode() {
        return s3_2.f(s3_2.a, "PREFS_OS_LANGUAGE", "en");
    }
}
