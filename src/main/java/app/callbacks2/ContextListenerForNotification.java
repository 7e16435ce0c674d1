/*
 * Context-available listener that, on the first callback only, passes its BaseActivity2, cast to
 * NotificationContent, to handle on the activity's generated component.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent;

public final class ContextListenerForNotification implements OnContextAvailableListener {
    public final BaseActivity2 activity;

    public ContextListenerForNotification(BaseActivity2 baseActivity2) {
        this.activity = baseActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity2 baseActivity2 = this.activity;
        // The guard keeps injection to one run per activity instance.
        if (baseActivity2.injected) {
            return;
        }
        // The flag is set before handle runs, so a handle call that throws is not retried on a
        // later callback.
        baseActivity2.injected = true;
        ((NotificationCallback) baseActivity2.generatedComponent()).handle((NotificationContent) baseActivity2);
    }
}
