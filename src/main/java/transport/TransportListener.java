package transport;

import android.util.Log;

import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Notes that the in-app review flow of "Rate us" has run.
 */
public final class TransportListener implements OnSuccessListener<Void> {
    public static final TransportListener INSTANCE = new TransportListener();

    @Override
    public void onSuccess(Void result) {
        Log.d("SettingActivity", "launchReviewFlow done");
    }
}
