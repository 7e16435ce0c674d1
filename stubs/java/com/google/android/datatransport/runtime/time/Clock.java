// Stand-in for Firebase datatransport's Clock (not served here); see README.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
