package review;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import prefs.PrefsHelper;

/**
 * Once the in-app review flow has run, the app counts as rated: "Rate us" then opens the store page.
 */
public final class ReviewFlowListener implements OnCompleteListener<Void> {
    public static final ReviewFlowListener INSTANCE = new ReviewFlowListener();

    @Override
    public void onComplete(Task<Void> task) {
        PrefsHelper.put("RATED_APP", true);
    }
}
