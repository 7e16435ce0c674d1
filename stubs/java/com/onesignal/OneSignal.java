// Stand-in for the OneSignal push SDK (not served here; no push service), with only the members the code uses; see README.
package com.onesignal;

public final class OneSignal {
    private OneSignal() {
    }

    /** Told when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }
}
