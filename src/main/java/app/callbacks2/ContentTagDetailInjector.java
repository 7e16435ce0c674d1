/*
 * Sets the activity's shared injected flag and then passes the activity, cast to
 * ContentTagDetailActivity, to its generated component cast to ContentTagListener. Both casts
 * throw if the activity or component has another type.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContentTagDetailInjector implements OnContextAvailableListener {

    public final app.callbacks2.HiltBaseActivity2 activity;

    public ContentTagDetailInjector(app.callbacks2.HiltBaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject only once, when the first context becomes available.
        if (!activity.injected) {
            activity.injected = true;
            ((ContentTagListener) activity.generatedComponent())
                    .onContentTagReady(((com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity) activity));
        }
    }
}
