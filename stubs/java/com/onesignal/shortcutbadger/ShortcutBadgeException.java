// Stand-in for OneSignal's bundled ShortcutBadger exception; see README.
package com.onesignal.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }
}
