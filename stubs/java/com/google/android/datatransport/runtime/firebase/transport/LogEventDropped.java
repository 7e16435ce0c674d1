// Stand-in for Firebase datatransport's LogEventDropped (not served here); see README.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD,
        INVALID_PAYLOD
    }
}
