package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmStateReader implements Runnable {

    /**
     * Shared single instance; run() holds no state, so one object serves every caller.
     */
    public static final AlarmStateReader INSTANCE = new AlarmStateReader();

    @Override
    public final void run() {
        // Only reads the receiver's static field; the value is not used.
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
