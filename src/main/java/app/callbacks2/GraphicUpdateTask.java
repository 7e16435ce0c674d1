/*
 * Runnable that refreshes a GraphicActivity based on an EventModel. If an update is needed, it
 * re-initializes the view when the network is available and then dismisses the snackbar. Otherwise
 * it shows the snackbar and re-initializes only when a cached graphic category string is stored.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel;
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;
import kotlin.jvm.internal.Intrinsics;
import billing.NetworkUtils;
import prefs.PrefsHelper;

public final class GraphicUpdateTask implements Runnable {
    public final EventModel eventModel;
    public final GraphicActivity activity;

    @Override
    public final void run() {
        EventModel eventModel = this.eventModel;
        GraphicActivity activity = this.activity;
        int defaultIndex = GraphicActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (eventModel.getNeedUpdate()) {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(activity)) {
                activity.initView();
            }
            // The no-internet snackbar goes whether or not initView ran.
            activity.getSnackbar().dismiss();
        } else {
            activity.getSnackbar().show();
            // The empty default means nothing is cached. Any non-empty cached value lets initView
            // run even without the update flag.
            String cached = PrefsHelper.getString("CACHE_GRAPHIC_CATEGORY", "");
            Intrinsics.checkNotNullExpressionValue(cached, "res");
            if (cached.length() > 0) {
                activity.initView();
            }
        }
    }

    public GraphicUpdateTask(EventModel eventModel, GraphicActivity graphicActivity) {
        this.eventModel = eventModel;
        this.activity = graphicActivity;
    }
}
