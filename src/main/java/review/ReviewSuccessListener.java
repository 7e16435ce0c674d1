/*
 * Success callback of the review-info request, shared as a single instance. It only logs and does
 * not keep the ReviewInfo.
 */
package review;

import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Notes that the settings screen's review request was answered.
 */
public final class ReviewSuccessListener implements OnSuccessListener<ReviewInfo> {
    public static final ReviewSuccessListener INSTANCE = new ReviewSuccessListener();

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        Log.d("SettingActivity", "requestReviewFlow: review info ready");
    }
}
