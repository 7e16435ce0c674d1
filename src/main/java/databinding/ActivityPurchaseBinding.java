/*
 * Looks up every view of activity_purchase once, in the private constructor, so each field keeps
 * the same view for the life of the binding. Instances come only from bind, which casts the given
 * root to CoordinatorLayout, or from inflate, which inflates the layout and passes its root to
 * bind. rootCordinate and getRoot both return that root. Each alias field copies the reference its
 * counterpart has already looked up, so a change made through either name affects the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.alvinex.creator.maker.dalvolia.app.R;

/**
 * View binding of activity_purchase (the plans). tvLifetimePrice, tvTrial, tvYearPrice and
 * clYearPlan are the same views under the names the shared listeners use.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout rootCordinate;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llLifeTime;
    @NonNull
    public final TextView txtLifeTime;
    @NonNull
    public final TextView tvLifetimePrice;
    @NonNull
    public final ImageView viewProLifeTimeContent;
    @NonNull
    public final ImageView ivLifeTimeCheck;
    @NonNull
    public final LinearLayout llYear;
    @NonNull
    public final LinearLayout clYearPlan;
    @NonNull
    public final TextView txtTrial;
    @NonNull
    public final TextView tvTrial;
    @NonNull
    public final TextView txtYear;
    @NonNull
    public final TextView tvYearPrice;
    @NonNull
    public final ImageView viewProMonthContent;
    @NonNull
    public final ImageView ivYearCheck;
    @NonNull
    public final TextView txtPurchaseDesc;
    @NonNull
    public final TextView txtContinue;
    @NonNull
    public final TextView txtPrivacyDesc;

    /**
     * Private, so a binding can only be made through bind or inflate.
     */
    private ActivityPurchaseBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.rootCordinate = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.llLifeTime = rootView.findViewById(R.id.llLifeTime);
        this.txtLifeTime = rootView.findViewById(R.id.txtLifeTime);
        // This reads txtLifeTime, so it must stay after that assignment; the same holds for
        // clYearPlan, tvTrial and tvYearPrice below.
        this.tvLifetimePrice = txtLifeTime;
        this.viewProLifeTimeContent = rootView.findViewById(R.id.viewProLifeTimeContent);
        this.ivLifeTimeCheck = rootView.findViewById(R.id.ivLifeTimeCheck);
        this.llYear = rootView.findViewById(R.id.llYear);
        this.clYearPlan = llYear;
        this.txtTrial = rootView.findViewById(R.id.txtTrial);
        this.tvTrial = txtTrial;
        this.txtYear = rootView.findViewById(R.id.txtYear);
        this.tvYearPrice = txtYear;
        this.viewProMonthContent = rootView.findViewById(R.id.viewProMonthContent);
        this.ivYearCheck = rootView.findViewById(R.id.ivYearCheck);
        this.txtPurchaseDesc = rootView.findViewById(R.id.txtPurchaseDesc);
        this.txtContinue = rootView.findViewById(R.id.txtContinue);
        this.txtPrivacyDesc = rootView.findViewById(R.id.txtPrivacyDesc);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller decides where the root view goes.
        return bind(inflater.inflate(R.layout.activity_purchase, null, false));
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View rootView) {
        // A root that is not a CoordinatorLayout makes the cast throw ClassCastException.
        return new ActivityPurchaseBinding((CoordinatorLayout) rootView);
    }
}
