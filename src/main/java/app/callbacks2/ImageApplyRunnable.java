/*
 * Applies a loaded bitmap to a sticker view on the edit screen after closing the loading dialog.
 * For a StickerImageView it can also reselect that view as a mask element, then sets the image,
 * marks it as a photo, and hides the single frame child tagged with the view's id. The dismissOnly
 * flag skips reselection and clears the shared selected id afterwards.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.dalvolia.ads.AdsHelper;

import billing.GlobalState;

import com.alvinex.creator.maker.dalvolia.app.newtextview.ElementType;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import java.util.Objects;

import app.sticker.StickerImageView;
import app.sticker.StickerView;

public final class ImageApplyRunnable implements Runnable {
    public final EditAreaActivity activity;
    public final Object target;
    public final Bitmap resource;
    public final boolean dismissOnly;

    public ImageApplyRunnable(EditAreaActivity activity, Object target, Bitmap bitmap, boolean dismissOnly) {
        this.activity = activity;
        this.target = target;
        this.resource = bitmap;
        this.dismissOnly = dismissOnly;
    }

    @Override
    public final void run() {
        // The dialog is closed first, so it goes away even when target is neither sticker type.
        Dialog dialog = activity.loadingDialog;
        dialog.dismiss();
        // Each instanceof check is separate, so a target matching both types gets both updates.
        if (target instanceof StickerView) {
            ((StickerView) target).setBitmap(resource);
        }
        if (target instanceof StickerImageView) {
            // Reselection clears the old selection and hides option panels before the shared
            // GlobalState id and type are updated. The border is then drawn around the target.
            if (!dismissOnly) {
                EditAreaActivity.clearSelection(activity);
                activity.hideOptionPanels();
                GlobalState.selectedViewId = activity.selectedViewId;
                GlobalState.setSelectedType(ElementType.MASK);
                AdsHelper.primaryInstance.showSelectionBorder((View) target, activity.getBinding());
            }
            StickerImageView imageView = (StickerImageView) target;
            imageView.setImageBitmap(resource);
            imageView.setPhoto(1);
            ViewGroup frame = activity.getBinding().frameMain;
            // The placeholder is hidden only when exactly one child carries this view's id as tag
            View match = null;
            // The search counts up to two matches instead of stopping at the first, so a
            // duplicated tag can be detected.
            int matches = 0;
            for (int i = 0; i < frame.getChildCount(); i++) {
                View child = frame.getChildAt(i);
                // getChildAt returns null for an index out of range, which is reported as
                // IndexOutOfBoundsException instead of being skipped.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                // getId is boxed to an Integer, so only a tag that is an Integer with the same
                // value matches. A String tag never does.
                if (Objects.equals(child.getTag(), imageView.getId())) {
                    matches++;
                    if (matches > 1) {
                        break;
                    }
                    match = child;
                }
            }
            // For example, one child tagged 7 for view id 7 gets hidden. Two such children push
            // matches to 2, the loop breaks, placeholder is null and nothing is hidden.
            View placeholder = matches == 1 ? match : null;
            if (placeholder != null) {
                placeholder.setVisibility(View.GONE);
            }
            // The selected id is reset to -1 only on the dismissOnly path, after the image and
            // placeholder updates.
            if (dismissOnly) {
                GlobalState.selectedViewId = -1;
            }
        }
    }
}
