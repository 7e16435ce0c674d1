// Stand-in for Firebase datatransport's WorkScheduler (not served here); see README.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import transport.TransportTarget;

public interface WorkScheduler {
    void schedule(TransportTarget transportContext, int attemptNumber);
}
