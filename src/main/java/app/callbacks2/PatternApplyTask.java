/*
 * Runnable that finishes applying a background pattern in EditAreaActivity. It dismisses the
 * loading dialog and sets the bitmap as the pattern of GlobalState.currentSticker. It then records
 * the background's id and category id in that sticker's patternState. The data object must be a
 * BackgroundResources.Data, or the cast throws.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Bitmap;

import app.editor.TextStickerView;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.BackgroundResources;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import kotlin.jvm.internal.Intrinsics;
import billing.GlobalState;

public final class PatternApplyTask implements Runnable {
    public final EditAreaActivity activity;
    public final Bitmap bitmap;
    public final Object data;

    @Override
    public final void run() {
        EditAreaActivity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        Object resource = this.data;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        Dialog dialog = activity.loadingDialog;
        Integer categoryId = null;
        // If loadingDialog was never assigned, this throws UninitializedPropertyAccessException
        // before any sticker state changes.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
            throw null;
        }
        dialog.dismiss();
        GlobalState globalState = GlobalState.INSTANCE;
        TextStickerView sticker = GlobalState.currentSticker;
        // The pattern is set only when a sticker is current. The following checkNotNull calls
        // throw if currentSticker is null, after the dialog is already dismissed.
        if (sticker != null) {
            sticker.setPattern(bitmap);
        }
        TextStickerView stickerForId = GlobalState.currentSticker;
        Intrinsics.checkNotNull(stickerForId);
        TextStickerView.PatternState patternState = stickerForId.patternState;
        BackgroundResources.Data background = (BackgroundResources.Data) resource;
        // The id is stored in string form, for example id 12 becomes "12".
        patternState.patternId = String.valueOf(background.getId());
        TextStickerView stickerForCategory = GlobalState.currentSticker;
        Intrinsics.checkNotNull(stickerForCategory);
        TextStickerView.PatternState categoryState = stickerForCategory.patternState;
        BackgroundResources.Data.Backgroundcategories backgroundcategories = background.getBackgroundcategories();
        if (backgroundcategories != null) {
            categoryId = backgroundcategories.getId();
        }
        // A missing category or null category id throws here, after the pattern and patternId are
        // already set.
        Intrinsics.checkNotNull(categoryId);
        categoryState.patternCategoryId = categoryId;
    }

    public PatternApplyTask(EditAreaActivity editAreaActivity, Bitmap bitmap, Object obj) {
        this.activity = editAreaActivity;
        this.bitmap = bitmap;
        this.data = obj;
    }
}
