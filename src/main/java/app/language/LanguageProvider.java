/*
 * Picks a LanguageSource at construction and returns its code from getLanguage; the constructor
 * stores itself in the static instance, so the latest provider replaces earlier ones.
 */
package app.language;

import com.google.android.gms.internal.ads.x8_2;
import com.onesignal.s3_2;

import app.utils.IntrinsicChecks;
import app.utils.DalvoliaUtils;

import java.util.Objects;

public final class LanguageProvider {
    public static LanguageProvider instance;

    public LanguageSource provider;

    public LanguageProvider(IntrinsicChecks utility) {
        instance = this;
        Objects.requireNonNull(utility);

        if (s3_2.f(s3_2.a, "PREFS_OS_LANGUAGE", null) != null) provider = new x8_2(utility, 8);
        else provider = new DalvoliaUtils();
    }

    public final String getLanguage() {
        return provider.getLanguageCode();
    }
}
