/*
 * Dispatches a click by action code: 0 finishes the text editor, 1 goes back from the quote detail
 * screen, 2 calls updatePlanSelection with true on the purchase screen, 3 starts the rating flow
 * from settings, and any other code forwards the click to the target. Each case casts the target
 * to its own type, so the code and the target must agree. Action 3 reads and writes the static
 * GlobalState.elapsedTime stamp that the other debounced listeners also use, so a click accepted
 * here suppresses theirs for 350 ms too.
 */
package app.callbacks2;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.ui.EditTextActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;

import app.dalvolia.ads.AppRater;
import app.scheduling.CallbackAdapter;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;
import prefs.PrefsHelper;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                EditTextActivity activity = (EditTextActivity) this.target;
                int tag = EditTextActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                MyQuotesDetailActivity activity2 = (MyQuotesDetailActivity) this.target;
                int tag2 = MyQuotesDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.onBackPressed();
                return;
            }
            case 2: {
                PurchaseActivity activity3 = (PurchaseActivity) this.target;
                int tag3 = PurchaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.updatePlanSelection(true);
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
                    // Rejected clicks leave the stamp unchanged, so the window counts from the
                    // last accepted click: with a stamp of 10,000 ms a click at 10,200 is dropped
                    // and one at 10,400 is accepted.
                    GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                    // RATED_APP defaults to false; while it is unset a ReviewManager is created,
                    // kept in the activity's reviewManager field and asked for a review flow whose
                    // completion goes to a CallbackAdapter holding the activity. Once it is set,
                    // the store page opens instead.
                    if (!PrefsHelper.getBoolean("RATED_APP", Boolean.FALSE).booleanValue()) {
                        Context applicationContext = activity4.getApplicationContext();
                        // Falls back to the activity itself when no application context is
                        // returned, so the review manager is always created with a context.
                        if (applicationContext == null) {
                            applicationContext = activity4;
                        }
                        (activity4.reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(
                                applicationContext))
                                .requestReviewFlow().addOnCompleteListener(new CallbackAdapter(activity4));
                        return;
                    }
                    AppRater.INSTANCE.openStorePage(activity4);
                    return;
                }
                return;
            }
            // Any other code treats the target as a listener and hands it the same view, so the
            // target must implement View.OnClickListener or the cast throws.
            default: {
                ((View.OnClickListener) this.target).onClick(view);
                return;
            }
        }
    }

    /**
     * Arguments come as target then action, the reverse of the field order.
     */
    public ActivityClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
