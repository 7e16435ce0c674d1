/*
 * Context-available listener for MainActivityBase. On its first callback it marks the activity
 * injected and calls refresh on the component returned by generatedComponent.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;

public final class ContextListenerForMain implements OnContextAvailableListener {
    public final MainActivityBase activity;

    public ContextListenerForMain(MainActivityBase mainActivityBase) {
        this.activity = mainActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivityBase mainActivityBase = this.activity;
        // Once the flag is set, every later callback returns here, so refresh is not repeated for
        // the same activity instance.
        if (mainActivityBase.injected) {
            return;
        }
        mainActivityBase.injected = true;
        Refreshable refreshable = (Refreshable) mainActivityBase.generatedComponent();
        // The cast throws ClassCastException before refresh runs if the activity is not a
        // MainActivity.
        MainActivity mainActivity = (MainActivity) mainActivityBase;
        refreshable.refresh();
    }
}
