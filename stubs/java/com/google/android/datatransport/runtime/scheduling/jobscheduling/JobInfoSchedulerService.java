// Stand-in for Firebase datatransport's JobInfoSchedulerService (not served here); see README.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    /** The static field that R8 left read in the service's lambda; its value has no use. */
    public static int w;

    /** No datatransport here: no upload to run. */
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
