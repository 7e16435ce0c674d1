// Stand-in for Firebase datatransport's AlarmManagerSchedulerBroadcastReceiver (not served here); see README.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** The static field that R8 left read in the receiver's empty lambda; its value has no use. */
    public static int a;

    /** No datatransport here: nothing to upload. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
