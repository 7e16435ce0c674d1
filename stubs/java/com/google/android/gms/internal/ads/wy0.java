// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), with only the members the code uses; see README.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** Debug info of one ad request: the response (a), the signals (b) and the request (c). */
public final class wy0 {
    public final Response a;
    public final Object b;
    public final Request c;

    public wy0(Response response, Object signals, Request request) {
        this.a = response;
        this.b = signals;
        this.c = request;
    }

    public static final class Response {
        public int a;
        public Map<String, String> b;
        public String c;
        public long d;
    }

    public static final class Request {
        public String b;
        public String c;
        public String f;
        public Object h;
    }
}
