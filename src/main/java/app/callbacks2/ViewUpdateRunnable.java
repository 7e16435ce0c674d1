/*
 * Runnable whose type selects one of two jobs. Type 0 refreshes the enabled state of the four
 * layer-order buttons (front, up, down, back) in EditAreaActivity. It works from where the view
 * selected in GlobalState sits among editArea's children, first for a selected text and then for a
 * selected sticker. Any other type checks connectivity for PurchaseActivity and, when offline,
 * shows the activity's snackbar if one is set. Selection is read when the runnable runs, so the
 * buttons match the selection at that moment, not when it was posted.
 */
package app.callbacks2;

import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.views.ViewStateUtils;
import billing.GlobalState;
import billing.NetworkUtils;
import com.google.android.material.snackbar.Snackbar;
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity;

import java.util.Objects;

public final class ViewUpdateRunnable implements Runnable {
    /**
     * 0 selects the layer-order controls; any other value selects the offline snackbar check on
     * PurchaseActivity.
     */
    public final int type;
    public final BaseActivity activity;

    public ViewUpdateRunnable(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                EditAreaActivity editAreaActivity = (EditAreaActivity) this.activity;
                int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
                // The cast runs first and throws ClassCastException for another activity type.
                // This call then throws if the activity is null.
                Objects.requireNonNull(editAreaActivity);
                GlobalState globalState = GlobalState.INSTANCE;
                // The text controls change only when a text is selected and elementType is TEXT.
                // Otherwise flow falls through to the sticker check. Because elementType holds one
                // value, at most one of the two sections changes buttons in a run.
                if (GlobalState.selectedText != null && GlobalState.elementType == ElementType.TEXT) {
                    int indexOfChild = editAreaActivity.getBinding().editArea.indexOfChild(GlobalState.selectedText);
                    // A selected text that is not a child of editArea returns from the whole run,
                    // so the sticker controls are left as they were.
                    if (indexOfChild == -1) {
                        return;
                    }
                    // Tested first, because with two children the selected view sits at index 0 or
                    // 1. Index 1 would also match both the last-child test and the index-1 test.
                    // With two children all four text order buttons are disabled, whatever the
                    // index.
                    if (2 == editAreaActivity.getBinding().editArea.getChildCount()) {
                        LinearLayout llFront = editAreaActivity.getBinding().llTextOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront, "binding.llTextOrderControl.llFront");
                        ViewStateUtils.disable(llFront);
                        LinearLayout llUp = editAreaActivity.getBinding().llTextOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp, "binding.llTextOrderControl.llUp");
                        ViewStateUtils.disable(llUp);
                        LinearLayout llDown = editAreaActivity.getBinding().llTextOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown, "binding.llTextOrderControl.llDown");
                        ViewStateUtils.disable(llDown);
                        LinearLayout llBack = editAreaActivity.getBinding().llTextOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llBack, "binding.llTextOrderControl.llBack");
                        ViewStateUtils.disable(llBack);
                    } else if (indexOfChild == editAreaActivity.getBinding().editArea.getChildCount() - 1) {
                        LinearLayout llFront = editAreaActivity.getBinding().llTextOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront, "binding.llTextOrderControl.llFront");
                        ViewStateUtils.disable(llFront);
                        LinearLayout llUp = editAreaActivity.getBinding().llTextOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp, "binding.llTextOrderControl.llUp");
                        ViewStateUtils.disable(llUp);
                        LinearLayout llDown = editAreaActivity.getBinding().llTextOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown, "binding.llTextOrderControl.llDown");
                        ViewStateUtils.enable(llDown);
                        LinearLayout llBack = editAreaActivity.getBinding().llTextOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llBack, "binding.llTextOrderControl.llBack");
                        ViewStateUtils.enable(llBack);
                    } else if (indexOfChild == 1) {
                        LinearLayout llFront = editAreaActivity.getBinding().llTextOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront, "binding.llTextOrderControl.llFront");
                        ViewStateUtils.enable(llFront);
                        LinearLayout llUp = editAreaActivity.getBinding().llTextOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp, "binding.llTextOrderControl.llUp");
                        ViewStateUtils.enable(llUp);
                        LinearLayout llDown = editAreaActivity.getBinding().llTextOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown, "binding.llTextOrderControl.llDown");
                        ViewStateUtils.disable(llDown);
                        LinearLayout llBack = editAreaActivity.getBinding().llTextOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llBack, "binding.llTextOrderControl.llBack");
                        ViewStateUtils.disable(llBack);
                    } else {
                        LinearLayout llFront = editAreaActivity.getBinding().llTextOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront, "binding.llTextOrderControl.llFront");
                        ViewStateUtils.enable(llFront);
                        LinearLayout llUp = editAreaActivity.getBinding().llTextOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp, "binding.llTextOrderControl.llUp");
                        ViewStateUtils.enable(llUp);
                        LinearLayout llDown = editAreaActivity.getBinding().llTextOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown, "binding.llTextOrderControl.llDown");
                        ViewStateUtils.enable(llDown);
                        LinearLayout llBack = editAreaActivity.getBinding().llTextOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llBack, "binding.llTextOrderControl.llBack");
                        ViewStateUtils.enable(llBack);
                    }
                }
                // Sticker section, reached after the text section when the text section did not
                // return. It runs only with a selected sticker and elementType STICKER.
                if (GlobalState.selectedImage == null || GlobalState.elementType != ElementType.STICKER) {
                    return;
                }
                // The same index rules as for text are applied to llStickerOrderControl. Each case
                // returns as soon as its four buttons are set.
                int indexOfChild2 = editAreaActivity.getBinding().editArea.indexOfChild(GlobalState.selectedImage);
                // A sticker that is not a child of editArea leaves all sticker buttons unchanged.
                if (indexOfChild2 != -1) {
                    // Two children: all four sticker order buttons are disabled, whichever of
                    // index 0 or 1 the sticker holds.
                    if (2 == editAreaActivity.getBinding().editArea.getChildCount()) {
                        LinearLayout llFront = editAreaActivity.getBinding().llStickerOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront, "binding.llStickerOrderControl.llFront");
                        ViewStateUtils.disable(llFront);
                        LinearLayout llUp = editAreaActivity.getBinding().llStickerOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp, "binding.llStickerOrderControl.llUp");
                        ViewStateUtils.disable(llUp);
                        LinearLayout llDown = editAreaActivity.getBinding().llStickerOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown, "binding.llStickerOrderControl.llDown");
                        ViewStateUtils.disable(llDown);
                        LinearLayout llStickerBack = editAreaActivity.getBinding().llStickerOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llStickerBack, "binding.llStickerOrderControl.llBack");
                        ViewStateUtils.disable(llStickerBack);
                        return;
                    }
                    // Topmost sticker, e.g. index 3 of 4 children. Front and up are disabled; down
                    // and back are enabled.
                    if (indexOfChild2 == editAreaActivity.getBinding().editArea.getChildCount() - 1) {
                        LinearLayout llFront2 = editAreaActivity.getBinding().llStickerOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront2, "binding.llStickerOrderControl.llFront");
                        ViewStateUtils.disable(llFront2);
                        LinearLayout llUp2 = editAreaActivity.getBinding().llStickerOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp2, "binding.llStickerOrderControl.llUp");
                        ViewStateUtils.disable(llUp2);
                        LinearLayout llDown2 = editAreaActivity.getBinding().llStickerOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown2, "binding.llStickerOrderControl.llDown");
                        ViewStateUtils.enable(llDown2);
                        LinearLayout llStickerBack2 = editAreaActivity.getBinding().llStickerOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llStickerBack2, "binding.llStickerOrderControl.llBack");
                        ViewStateUtils.enable(llStickerBack2);
                        return;
                    }
                    // Index 1: down and back are disabled, front and up enabled.
                    if (indexOfChild2 == 1) {
                        LinearLayout llFront3 = editAreaActivity.getBinding().llStickerOrderControl.llFront;
                        Intrinsics.checkNotNullExpressionValue(llFront3, "binding.llStickerOrderControl.llFront");
                        ViewStateUtils.enable(llFront3);
                        LinearLayout llUp3 = editAreaActivity.getBinding().llStickerOrderControl.llUp;
                        Intrinsics.checkNotNullExpressionValue(llUp3, "binding.llStickerOrderControl.llUp");
                        ViewStateUtils.enable(llUp3);
                        LinearLayout llDown3 = editAreaActivity.getBinding().llStickerOrderControl.llDown;
                        Intrinsics.checkNotNullExpressionValue(llDown3, "binding.llStickerOrderControl.llDown");
                        ViewStateUtils.disable(llDown3);
                        LinearLayout llStickerBack3 = editAreaActivity.getBinding().llStickerOrderControl.llBack;
                        Intrinsics.checkNotNullExpressionValue(llStickerBack3, "binding.llStickerOrderControl.llBack");
                        ViewStateUtils.disable(llStickerBack3);
                        return;
                    }
                    // Any other index, including 0 or a middle one such as 2 of 5, enables all
                    // four sticker order buttons.
                    LinearLayout llFront4 = editAreaActivity.getBinding().llStickerOrderControl.llFront;
                    Intrinsics.checkNotNullExpressionValue(llFront4, "binding.llStickerOrderControl.llFront");
                    ViewStateUtils.enable(llFront4);
                    LinearLayout llUp4 = editAreaActivity.getBinding().llStickerOrderControl.llUp;
                    Intrinsics.checkNotNullExpressionValue(llUp4, "binding.llStickerOrderControl.llUp");
                    ViewStateUtils.enable(llUp4);
                    LinearLayout llDown4 = editAreaActivity.getBinding().llStickerOrderControl.llDown;
                    Intrinsics.checkNotNullExpressionValue(llDown4, "binding.llStickerOrderControl.llDown");
                    ViewStateUtils.enable(llDown4);
                    LinearLayout llStickerBack4 = editAreaActivity.getBinding().llStickerOrderControl.llBack;
                    Intrinsics.checkNotNullExpressionValue(llStickerBack4, "binding.llStickerOrderControl.llBack");
                    ViewStateUtils.enable(llStickerBack4);
                    return;
                }
                return;
            default:
                // The cast throws ClassCastException for a non-PurchaseActivity, and a null
                // activity then fails the check below.
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.activity;
                int defaultIndex2 = PurchaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // Online means nothing more is done. Offline leads to the snackbar.
                if (NetworkUtils.INSTANCE.isOnline(purchaseActivity)) {
                    return;
                }
                Snackbar snackbar = purchaseActivity.snackbar;
                // With no snackbar set, the offline case shows nothing.
                if (snackbar != null) {
                    snackbar.show();
                    return;
                }
                return;
        }
    }
}
