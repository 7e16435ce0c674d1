package persistence;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Notes that the in-app review flow of "Rate us" could not run.
 */
public final class StoreListener implements OnFailureListener {
    public static final StoreListener INSTANCE = new StoreListener();

    @Override
    public void onFailure(Exception e) {
        Log.d("SettingActivity", "launchReviewFlow failed: " + e);
    }
}
