/*
 * Receives the result of a Billing consume call. Only an OK response resets the stored purchase,
 * and then UPDATE_PURCHASE_STATUS is posted from the activity's UI thread.
 */
package purchase;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;
import com.alvinex.creator.maker.dalvolia.app.utils.EventType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import org.greenrobot.eventbus.EventBus;

import prefs.PrefsHelper;

/**
 * Once the lifetime purchase is consumed, the user is no longer pro and the screens are told.
 */
public final class ConsumeResultHandler implements ConsumeResponseListener {
    private final SettingActivity activity;

    public ConsumeResultHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Any other response code leaves the prefs as they are, so the user stays pro.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        PrefsHelper.put("is_pro_user", false);
        // These are overwritten with empty strings rather than removed, so a reader gets the
        // stored value instead of its own default.
        PrefsHelper.put("purchased_product_type", "");
        PrefsHelper.put("purchased_product_token", "");
        // Posting inside runOnUiThread means subscribers in EventBus's posting mode run on the
        // main thread.
        activity.runOnUiThread(() -> EventBus.getDefault().post(
                new EventModel(EventType.UPDATE_PURCHASE_STATUS, null, true)));
    }
}
