/*
 * Dispatches a click by action code: 0 goes back from the feedback screen, 1 shares the image file
 * selected on the quote detail screen, 2 calls updatePlanSelection with false on the purchase
 * screen, 3 opens the Play Store app from settings, and any other code forwards the click to the
 * target. Each case casts the target to its own type, so the code and the target must agree. Case
 * 3 is debounced with the static GlobalState.elapsedTime stamp that the other listeners also read
 * and write.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel;
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;

import app.dalvolia.ads.AppRater;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Set only in case 3, where it marks that the click passed the 350 ms debounce.
        boolean rated = false;
        switch (this.action) {
            case 0: {
                FeedBackActivity activity = (FeedBackActivity) this.target;
                int tag = FeedBackActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 1: {
                MyQuotesDetailActivity activity2 = (MyQuotesDetailActivity) this.target;
                int tag2 = MyQuotesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                AppRater appRater = AppRater.INSTANCE;
                // Reads the item at selectedPosition from the activity's list and shares that
                // file's absolute path; a position outside the list makes get throw.
                String filePath = ((ImageFileModel) activity2.getItems().get(activity2.selectedPosition)).getFile().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(filePath, "list[selectedPosition].file.absolutePath");
                appRater.shareImage(activity2, filePath);
                return;
            }
            case 2: {
                PurchaseActivity activity3 = (PurchaseActivity) this.target;
                int tag3 = PurchaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.updatePlanSelection(false);
                return;
            }
            case 3: {
                SettingActivity activity4 = (SettingActivity) this.target;
                int tag4 = SettingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                GlobalState globalState = GlobalState.INSTANCE;
                // Ignore clicks that follow the previous one within 350 ms
                if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                    // Rejected clicks leave the stamp untouched, so the 350 ms window counts from
                    // the last accepted click of any listener that uses it.
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                    rated = true;
                }
                if (rated) {
                    // The launch intent comes from the Play Store package; when that app is not
                    // installed it is null and the click does nothing. Otherwise the intent is
                    // turned into a VIEW intent carrying the store URI before it is started.
                    Intent intent = activity4.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                    if (intent != null) {
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                        activity4.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other code forwards the same view to the target, which must implement
            // View.OnClickListener or the cast throws.
            default: {
                ((View.OnClickListener) this.target).onClick(view);
                return;
            }
        }
    }

    /**
     * Arguments come as target then action, the reverse of the field order.
     */
    public MenuClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
