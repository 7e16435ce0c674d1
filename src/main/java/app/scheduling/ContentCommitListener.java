/*
 * Gives one owner object several callback roles: passing rich content committed by an input method
 * into a View's receive-content pipeline, forwarding billing product details, wiring an analytics
 * connection into crash-reporting breadcrumb and event receivers once that connection becomes
 * available, copying a task's outcome into a ResultSource, and loading client metrics inside a
 * critical section. Each method casts the owner to the type it expects. No other state is kept.
 */
package app.scheduling;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import analytics.AnalyticsConnection;
import kotlin.jvm.internal.Intrinsics;
import breadcrumbs.BreadcrumbHandler;

import com.google.android.gms.internal.ads.b9_2;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

import concurrency.ExecutorUtils;
import crashlytics.AnalyticsProxy;
import crashlytics.OriginEventListener;
import deferred.DeferredValue;
import deferred.ValueProvider;
import events.AnalyticsEventLogger;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import logging.Logger;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import persistence.ClientMetricsStore;
import receivers.BreadcrumbReceiver;
import sync.SyncGuard;
import com.google.android.play.core.tasks.Task;
import tasks.ResultSource;
import tasks.TaskContinuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ContentCommitListener implements SyncGuard.CriticalSection, DeferredValue.Handler, com.android.billingclient.api.ProductDetailsResponseListener, InputConnectionCompat.OnCommitContentListener, TaskContinuation<Task> {

    /**
     * Cast on each call to the type that method needs; a mismatch throws ClassCastException.
     */
    public final Object owner;

    public boolean onCommitContent(InputContentInfoCompat inputContent, int i, Bundle bundle2) {
        Bundle bundle1 = bundle2;
        final View view = (View) this.owner;
        int i2 = Build.VERSION.SDK_INT;
        // Permission is requested only on API 25 and above, and only when bit 0 of the flags is
        // set. If the request fails, a warning is logged and false tells the input method that
        // nothing was inserted.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception exception0) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception0);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContent.unwrap();
            // The info is stored in a new Bundle, which is a copy when the caller passed extras,
            // so the caller's bundle is left unchanged.
            if (bundle2 == null) {
                bundle1 = new Bundle();
            } else
                bundle1 = new Bundle(bundle2);
            bundle1.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        // The content URI becomes the single item of a ClipData built from the content's
        // description, and the link URI and extras go on the builder.
        ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentInfoCompat.Builder builder;
        if (i2 >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle1);
        // performReceiveContent returns whatever the view did not consume; null means it took
        // everything, which is reported as true.
        return (ViewCompat.performReceiveContent(view, builder.build()) == null);
    }

    public void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List list) {

        PurchaseActivity activity = (PurchaseActivity) this.owner;

        int i = PurchaseActivity.DEFAULT_INDEX;
        String string = "this$0";

        Intrinsics.checkNotNullParameter(activity, string);
        string = "billingResult";
        Intrinsics.checkNotNullParameter(billingResult, string);
        int i2 = billingResult.getResponseCode();
        // Same rule as the other product-details listener: a non-zero code or an empty list stops
        // here, and the list must be an ArrayList.
        if (i2 != 0) {
            return;
        }
        if (((ArrayList) list).isEmpty()) {
            return;
        }
        activity.handleProductDetails(list);
    }

    @Override
    public void handle(ValueProvider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.owner;
        Objects.requireNonNull(proxy);
        Logger logger = Logger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        // The provider is asked for the connection only now that the handler has been notified it
        // is available.
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        // The connection is wrapped here, and the logger built below sends events through this
        // wrapper.
        b9_2 eventSink = new b9_2(connection, 12);
        OriginEventListener listener = new OriginEventListener();

        // Registration is tried first under origin "clx" and then under "crash". Success on the
        // second try only logs a warning suggesting an SDK update. If both return null, the method
        // warns and leaves the receivers unwired.
        AnalyticsConnection.Handle handle = connection.registerListener("clx", listener);
        if (handle == null) {
            if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
                android.util.Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connection.registerListener("crash", listener);

            if (handle != null) {
                android.util.Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle == null) {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        } else {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();


            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(eventSink);

            // While holding the proxy's monitor, every breadcrumb handler gathered so far is moved
            // onto the new receiver, and the listener and the proxy are pointed at the same pair
            // of receivers. Doing these steps as one block keeps them atomic toward other code
            // that also synchronizes on the proxy.
            synchronized (proxy) {
                Iterator<BreadcrumbHandler> handlers = ((ArrayList<BreadcrumbHandler>) proxy.breadcrumbHandlers).iterator();
                while (true) {
                    if (handlers.hasNext()) {
                        breadcrumbReceiver.registerHandler(handlers.next());
                        continue;
                    }
                    break;
                }
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.eventReceiver = eventLogger;
                proxy.breadcrumbReceiver = breadcrumbReceiver;
                proxy.eventReceiver = eventLogger;
                return;
            }
        }
    }

    public Object then(Task task) {
        ResultSource completion = (ResultSource) this.owner;
        ExecutorService executorService = ExecutorUtils.EXECUTOR;

        // A success copies the result; a failure needs a non-null exception, or requireNonNull
        // throws before the source is completed.
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
            return null;
        }
        Exception e = task.getException();
        Objects.requireNonNull(e);
        completion.setException(e);
        return null;
    }

    public ContentCommitListener(final Object owner) {
        this.owner = owner;
    }

    @Override
    public Object execute() {
        // The loaded metrics become the value returned from the critical section.
        return ((ClientMetricsStore) this.owner).loadMetrics();
    }
}
