/*
 * Runnable that pairs one event with the tag detail screen it updates; run reads the event's
 * needUpdate flag once and takes exactly one of two paths.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel;
import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * On an EventModel, refetches tag data and hides the no-internet snackbar when the connection is
 * back; otherwise it shows the snackbar.
 */
public final class ContentTagUpdateTask implements Runnable {
    public final EventModel eventModel;
    public final ContentTagDetailActivity activity;

    @Override
    public final void run() {
        EventModel eventModel = this.eventModel;
        ContentTagDetailActivity activity = this.activity;
        int initialPageIndex = ContentTagDetailActivity.INITIAL_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // When the flag is true the data fetch starts before the snackbar is dismissed; a false
        // flag leaves the data as it is and only calls show, so repeated false events just show it
        // again.
        if (eventModel.getNeedUpdate()) {
            activity.fetchTagData();
            activity.getSnackbar().dismiss();
            return;
        }
        activity.getSnackbar().show();
    }

    public ContentTagUpdateTask(EventModel eventModel, ContentTagDetailActivity activity) {
        this.eventModel = eventModel;
        this.activity = activity;
    }
}
