// Stand-in for OneSignal's internal preferences store (OneSignalPrefs), under the name the code uses; see README.
package com.onesignal;

public final class s3_2 {
    /** The name of OneSignal's preferences file. */
    public static final String a = "OneSignal";

    private s3_2() {
    }

    /** getString(prefsName, key, default): OneSignal stores nothing here, so the default. */
    public static String f(String prefsName, String key, String defaultValue) {
        return defaultValue;
    }
}
