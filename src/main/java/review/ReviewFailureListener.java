/*
 * Failure callback of the review-info request, shared as a single instance. It only logs.
 */
package review;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Notes that the settings screen's review request failed.
 */
public final class ReviewFailureListener implements OnFailureListener {
    public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();

    @Override
    public void onFailure(Exception e) {
        // Logs the exception itself, not only its message.
        Log.d("SettingActivity", "requestReviewFlow failed: " + e);
    }
}
