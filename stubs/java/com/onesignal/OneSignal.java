// Stand-in for the OneSignal push SDK (not served here; no push service), with only the members the code uses; see README.
package com.onesignal;

public final class OneSignal {
    private static OSNotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    /** There is no push service here: the SDK starts and never registers a device. */
    public static void initWithContext(android.content.Context context) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** The device's registration: none, so it has no user (player) id. */
    public static OSDeviceState getDeviceState() {
        return new OSDeviceState();
    }

    public static final class OSDeviceState {
        public String getUserId() {
            return null;
        }
    }

    /** Told when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }
}
