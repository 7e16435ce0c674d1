// Stand-in for the OneSignal push SDK (not served here; no push service), with only the members the code uses; see README.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    /** The custom data sent with the notification, or null. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
