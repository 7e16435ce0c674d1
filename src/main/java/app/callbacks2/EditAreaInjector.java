/*
 * Sets the activity's injected flag and then hands the activity, cast to EditAreaActivity, to its
 * generated component viewed as an EditAreaListener. Later context events see the flag and do
 * nothing.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditAreaInjector implements OnContextAvailableListener {

    public final app.callbacks2.ComponentActivityBase activity;

    public EditAreaInjector(app.callbacks2.ComponentActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject only once, when the first context becomes available.
        if (!activity.injected) {
            activity.injected = true;
            ((EditAreaListener) activity.generatedComponent())
                    .onEditAreaReady(((com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity) activity));
        }
    }
}
