/*
 * Click listener keyed by an action code. Code 0 sets EditAreaActivity text to lower case, code 1
 * selects feedback option 3 when its view is visible, and any other code beyond 2 calls
 * selectAll(false) on a MyQuotesFragment. Code 2 handles a tap on NotificationContent's loaded
 * content. A shared debounce timestamp in GlobalState gates that tap. The item's paid and lock
 * flags and the user's pro status then choose between the purchase screen, an unlock dialog and
 * downloading the content zip.
 */
package app.callbacks2;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.SingleContentRes;
import com.alvinex.creator.maker.dalvolia.app.newtextview.TextCaseType;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsHelper;
import billing.DialogHelper;
import billing.GlobalState;
import billing.NetworkUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // clickAllowed stays false unless the debounce check passes, so a rejected tap falls
        // through to return.
        boolean clickAllowed = false;
        switch (action) {
            case 0:
                {
                    EditAreaActivity editAreaActivity = (EditAreaActivity) this.target;
                    int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
                    TextCaseType type = TextCaseType.LOWER_CASE;
                    editAreaActivity.prepareTextChange();
                    editAreaActivity.setTextCase(type);
                    return;
                }
            case 1:
                {
                    FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
                    int defaultIndex = FeedBackActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(feedBackActivity, "this$0");
                    if (feedBackActivity.getBinding().optionThreeView.getVisibility() == View.VISIBLE) {
                        feedBackActivity.resetOptions();
                        feedBackActivity.selectedOption = 3;
                    }
                    return;
                }
            case 2:
                {
                    NotificationContent notificationContent = (NotificationContent) this.target;
                    int defaultIndex = NotificationContent.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(notificationContent, "this$0");
                    if (notificationContent.contentData != null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        GlobalState globalState = GlobalState.INSTANCE;
                        // ignore taps that follow the previous one within 350 ms
                        if (elapsedRealtime - GlobalState.elapsedTime >= 350L) {
                            GlobalState.elapsedTime = SystemClock.elapsedRealtime();
                            clickAllowed = true;
                        }
                        if (clickAllowed) {
                            SingleContentRes.Data data = notificationContent.contentData;
                            Intrinsics.checkNotNull(data);
                            Integer paid = data.getPaid();
                            // paid == 1 for a non-pro user opens PurchaseActivity. A null paid
                            // value, any other value, or pro status moves on to the lock checks.
                            if (paid == null || paid.intValue() != 1
                                    || PrefsHelper.getBoolean("is_pro_user", Boolean.FALSE).booleanValue()) {
                                Integer lock = data.getLock();
                                // For lock == 1, pro users download directly. Others are checked
                                // against a per-item flag keyed by name followed by id, and a true
                                // flag also leads to the download.
                                if (lock != null && lock.intValue() == 1) {
                                    Boolean defaultValue = Boolean.FALSE;
                                    if (!PrefsHelper.getBoolean("is_pro_user", defaultValue).booleanValue()) {
                                        if (!PrefsHelper.getBoolean(data.getName() + data.getId(), defaultValue).booleanValue()) {
                                            // Without network, a locked item that is not yet
                                            // unlocked does nothing. With network, the unlock
                                            // dialog opens with a NotificationContentSaver holding
                                            // the activity and data.
                                            if (NetworkUtils.INSTANCE.isNetworkAvailable(notificationContent)) {
                                                DialogHelper.INSTANCE.showUnlockDialog(notificationContent,
                                                        new NotificationContentSaver(notificationContent, data));
                                            }
                                            return;
                                        }
                                        notificationContent.downloadContentZip(data);
                                        return;
                                    }
                                }
                                // Reached when the content is not locked, or is locked and the
                                // user is pro.
                                notificationContent.downloadContentZip(data);
                            } else {
                                notificationContent.startActivity(new Intent(notificationContent, PurchaseActivity.class));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    MyQuotesFragment myQuotesFragment = (MyQuotesFragment) this.target;
                    int defaultIndex = MyQuotesFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(myQuotesFragment, "this$0");
                    myQuotesFragment.selectAll(false);
                    return;
                }
        }
    }

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
