/*
 * Dispatches clicks for several screens by the variant code given at construction, casting the
 * held activity to the type each variant expects. Variant 0 forwards to GalleryViewActivity, 1
 * clears the edit area's selection and panels, 2 opens a stored profile, and 3 acts as the back
 * button on the purchase screen. Any other value counts taps on the settings screen toward
 * consuming a stored purchase. The profile and consume paths read their values from PrefsHelper,
 * and the profile path uses the 350 ms tap debounce held in GlobalState.
 */
package com.alvinex.creator.maker.dalvolia.app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.android.billingclient.api.BillingClient;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;

import prefs.PrefsHelper;
import purchase.ConsumeResultHandler;
import billing.GlobalState;

public final class GalleryShareListener implements View.OnClickListener {
    public final int variant;
    public final BaseActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        switch (this.variant) {
            case 0: {
                GalleryViewActivity.onShareClick((GalleryViewActivity) this.activity, view);
                return;
            }
            case 1: {
                EditAreaActivity editAreaActivity = (EditAreaActivity)this.activity;
                int n = EditAreaActivity.DEFAULT_INDEX;
                editAreaActivity.clearSelectionAndPanels();
                return;
            }
            case 2: {
             MainActivity mainActivity = (MainActivity)this.activity;
                int n = MainActivity.DEFAULT_VALUE;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                // The debounce stamp is shared through GlobalState.elapsedTime. A tap 200 ms after
                // the last accepted one is dropped and does not move the stamp. A tap 400 ms after
                // is accepted and restamps.
                boolean bl = elapsedRealtime - GlobalState.elapsedTime >= 350L;
                if (bl) {
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                }
                if (!bl) return;
                // The address is built from the instaID preference, with an empty default. The
                // intent is restricted to one app package, so the system raises
                // ActivityNotFoundException when that package cannot handle it.
                Uri uri = Uri.parse("http://instagram.com/_u/" + (String) PrefsHelper.get("instaID", ""));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.instagram.android");
                try {
                    mainActivity.startActivity(intent);
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    // Instagram app not installed, open the profile in a browser
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://instagram.com/" + (String) PrefsHelper.get("instaID", ""))));
                }
                return;
            }
            case 3: {
                PurchaseActivity purchaseActivity = (PurchaseActivity)this.activity;
                int n = PurchaseActivity.DEFAULT_INDEX;
                purchaseActivity.onBackPressed();
                return;
            }
            default:
                SettingActivity settingActivity = (SettingActivity)this.activity;
                int n = SettingActivity.DEFAULT_REQUEST_ID;
                // Each tap below the limit only increments retryCount. Starting from 0, the tenth
                // tap leaves the counter at 10. The eleventh tap finds 10, resets the counter and
                // attempts the consume.
                if (settingActivity.retryCount >= 10) {
                    settingActivity.retryCount = 0;
                    String token = (String) PrefsHelper.get("purchased_product_token", "");
                    // The consume is attempted only when the stored pro flag is set and the stored
                    // product type is not sub.year. An unset type reads as the empty string and so
                    // passes the second test.
                    boolean bl = PrefsHelper.get("is_pro_user", Boolean.FALSE).booleanValue() && !((String) PrefsHelper.get("purchased_product_type", "")).equals("sub.year");
                    if (bl) {
                        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                        BillingClient client = settingActivity.getBillingClient();
                        ConsumeResultHandler handler = new ConsumeResultHandler(settingActivity);
                        // If the client is not connected, ConsumeResultHandler is called at once
                        // with the same token.
                        if (!client.isReady()) {
                            handler.onConsumeResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(), token);
                        } else {
                            // When the client is ready, the result arrives later on the same
                            // handler.
                            client.consumeAsync(params, handler);
                        }
                    }
                } else {
                    ++settingActivity.retryCount;
                }
                return;
        }
    }

    public GalleryShareListener(BaseActivity baseActivity, int n) {
        this.variant = n;
        this.activity = baseActivity;
    }
}
