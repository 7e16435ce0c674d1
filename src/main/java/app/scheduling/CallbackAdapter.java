/*
 * Adapts one owner object to six callback interfaces, and each entry point casts the owner to the
 * type its caller supplies, so the constructor argument decides which methods may be used. The
 * roles are: resetting metrics inside a SyncGuard critical section, recording dropped events from
 * a cursor, forwarding billing product details, launching an in-app review flow once a review
 * request finishes, toggling a loading view from observed data, and copying a task's outcome into
 * a ResultSource. No state other than the owner is held.
 */
package app.scheduling;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.play.core.review.ReviewInfo;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.MyQuotesFragment;

import concurrency.ExecutorUtils;
import encoding.PayloadEncoding;
import persistence.SqliteEventStore;
import persistence.StoreListener;
import review.ReviewFlowListener;
import sync.SyncGuard;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.Task;
import tasks.ResultSource;
import com.google.android.play.core.review.ReviewManager;
import tasks.TaskContinuation;
import transport.TransportListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class CallbackAdapter implements SyncGuard.CriticalSection, SqliteEventStore.Function, TaskContinuation<Task>, com.android.billingclient.api.ProductDetailsResponseListener, OnCompleteListener, Observer {

    /**
     * Its runtime type must match the entry point being called, or the cast in that method throws
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final Object execute() {
        ((FontListAdapter) this.owner).metricsStore.resetMetrics();
        return null;
    }

    @Override
    public final Object apply(Object obj0) {
        SqliteEventStore eventStore = (SqliteEventStore) this.owner;
        Cursor cursor = (Cursor) obj0;

        PayloadEncoding payloadEncoding = SqliteEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(eventStore);

        // Each row is recorded as dropped with reason MESSAGE_TOO_OLD, with the integer from
        // column 0 as the first argument and the string from column 1 as the key. An empty cursor
        // records nothing.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);

            eventStore.recordDroppedEvent(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }


    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List list) {
        PurchaseActivity activity = (PurchaseActivity) this.owner;


        int i = PurchaseActivity.DEFAULT_INDEX;
        String string = "this$0";
        Intrinsics.checkNotNullParameter(activity, string);
        string = "billingResult";
        Intrinsics.checkNotNullParameter(billingResult, string);
        int i2 = billingResult.getResponseCode();
        // Only response code 0 continues; any other code, or an empty list, returns without
        // touching the activity. The list must be an ArrayList, or the cast throws.
        if (i2 != 0) {
            return;
        }
        if (((ArrayList) list).isEmpty()) {
            return;
        }
        activity.handleProductDetails(list);
    }


    /**
     * Owner is a SettingActivity. A failed request or a null ReviewInfo ends the call without
     * action, while an unset manager throws.
     */
    @Override
    public final void onComplete(Task request) {
        SettingActivity settingActivity = (SettingActivity) this.owner;

        String string = "this$0";
        int result0 = SettingActivity.DEFAULT_REQUEST_ID;
        Intrinsics.checkNotNullParameter(settingActivity, string);
        string = "request";
        Intrinsics.checkNotNullParameter(request, string);
        if (!request.isSuccessful()) {
            return;
        }
        ReviewInfo reviewInfo = (ReviewInfo) request.getResult();
        if (reviewInfo == null) {
            return;
        }
        // An unset manager is treated as a programming error and throws, unlike a failed or empty
        // review request, which only returns.
        ReviewManager manager = settingActivity.manager;
        if (manager != null) {
            Task<Void> flow = manager.launchReviewFlow(settingActivity, reviewInfo);
            ReviewFlowListener listener = ReviewFlowListener.INSTANCE;
            Task<Void> selectAdapter = flow;
            Objects.requireNonNull(selectAdapter);
            // The completion listener runs on the main thread, and the success and failure
            // listeners are added to the same flow task.
            selectAdapter.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            selectAdapter.addOnSuccessListener(TransportListener.INSTANCE);
            selectAdapter.addOnFailureListener(StoreListener.INSTANCE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("manager");
        throw null;
    }

    @Override
    public final void onChanged(Object object) {
        boolean visible;
        MyQuotesFragment fragment = (MyQuotesFragment) this.owner;
        Boolean value = (Boolean) object;

        String string = "it";
        int result2 = MyQuotesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(value, string);
        visible = value;
        // True shows the loading view; false uses GONE, so the view also gives up its layout
        // space. A null value fails the check above before this point.
        if (visible) {
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final Object then(Task task) {
        ResultSource completion = (ResultSource) this.owner;

        ExecutorService executorService = ExecutorUtils.EXECUTOR;
        // On failure the task must carry an exception; a failed task whose exception is null
        // throws here, and the source is never completed.
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        completion.setException(exception);
        return null;
    }

    public CallbackAdapter(final Object owner) {
        this.owner = owner;
    }
}
