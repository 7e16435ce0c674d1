// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (R8 moved it under this ads name); see README.
package com.google.android.gms.internal.ads;

public final class b9_2 {
    public final Object analyticsConnector;
    public final int kind;

    public b9_2(Object analyticsConnector, int kind) {
        this.analyticsConnector = analyticsConnector;
        this.kind = kind;
    }
}
