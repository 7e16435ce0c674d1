/*
 * Runnable that shrinks a loaded bitmap so its longer side is at most 1080 pixels, adds it to the
 * editor as an image element linked to the item's file in the editor folder, then loads the given
 * element list. The image element is added before loadElements runs, and the list is copied into a
 * new mutable list, so the caller's list object is not the one passed on.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import com.alvinex.creator.maker.dalvolia.app.network.pojo.EditorJson;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.utils.DalvoliaUtils;

public final class ApplyImageTask implements Runnable {
    public final Bitmap resource;
    public final EditAreaActivity.ElementImageTarget owner;
    public final EditAreaActivity activity;
    public final EditorJson.Data item;
    public final List data;

    @Override
    public final void run() {
        Bitmap bitmap = this.resource;
        EditAreaActivity.ElementImageTarget elementImageTarget = this.owner;
        EditAreaActivity editAreaActivity = this.activity;
        EditorJson.Data data = this.item;
        List list = this.data;
        Intrinsics.checkNotNullParameter(bitmap, "$resource");
        Intrinsics.checkNotNullParameter(elementImageTarget, "this$0");
        Intrinsics.checkNotNullParameter(editAreaActivity, "this$1");
        Intrinsics.checkNotNullParameter(data, "$item");
        Intrinsics.checkNotNullParameter(list, "$data");
        Bitmap scaledBitmap = bitmap;
        // Only bitmaps whose longer side exceeds 1080 are scaled: the longer side becomes 1080 and
        // the shorter is scaled with integer truncation, so 4000x3000 becomes 1080x810 and
        // 2000x3000 becomes 720x1080. Squares take the width branch and end at 1080x1080.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1080) {
            scaledBitmap = bitmap.getHeight() > bitmap.getWidth() ? Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 1080) / bitmap.getHeight(), 1080, true) : Bitmap.createScaledBitmap(bitmap, 1080, (bitmap.getHeight() * 1080) / bitmap.getWidth(), true);
            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(this, width, height, filter)");
        }
        // The file is looked up in the editor folder by the item's img value turned into a string,
        // and false is passed as the last flag, where CropBitmapTask passes true.
        editAreaActivity.addImageElement(scaledBitmap, DalvoliaUtils.findFileByName(editAreaActivity.folderPath, String.valueOf(data.getImg())), data, false);
        editAreaActivity.loadElements(CollectionsKt.toMutableList(list));
    }

    public ApplyImageTask(Bitmap resource, EditAreaActivity.ElementImageTarget owner, EditAreaActivity activity, EditorJson.Data item, List data) {
        this.resource = resource;
        this.owner = owner;
        this.activity = activity;
        this.item = item;
        this.data = data;
    }
}
