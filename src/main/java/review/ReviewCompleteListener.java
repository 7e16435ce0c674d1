/*
 * Completion callback of the settings screen's review-info request. It logs success or failure and
 * keeps nothing.
 */
package review;

import android.util.Log;

import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Notes how the settings screen's review request ended.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    private final SettingActivity activity;
    private final int type;

    public ReviewCompleteListener(SettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // Logs under the activity's tag, and isSuccessful reports false for a failed or cancelled
        // task.
        Log.d(activity.getTag(), "requestReviewFlow complete: " + task.isSuccessful());
    }
}
