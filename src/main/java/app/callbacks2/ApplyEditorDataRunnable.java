/*
 * Runnable that applies one editor item to EditAreaActivity when run. It first adds an image
 * element built from the captured item, then loads the captured list of elements. Both calls go to
 * the activity captured at construction, so the run applies the state handed in then, whenever it
 * is posted.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EditorJson;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

import java.util.List;

public final class ApplyEditorDataRunnable implements Runnable {
    public final EditAreaActivity activity;
    public final EditorJson.Data item;
    public final List data;

    public ApplyEditorDataRunnable(EditAreaActivity editAreaActivity, EditorJson.Data item, List data) {
        this.activity = editAreaActivity;
        this.item = item;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditAreaActivity editAreaActivity = this.activity;
        EditorJson.Data item = this.item;
        List data = this.data;
        int defaultIndex = EditAreaActivity.DEFAULT_INDEX;
        // Each captured reference is checked before use, and a null one throws with the given name
        // in the message. The check runs before anything is added, so a failed check leaves the
        // activity unchanged.
        Intrinsics.checkNotNullParameter(editAreaActivity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The image element is added before loadElements runs, so the two activity calls always
        // happen in this order.
        editAreaActivity.addImageElement(null, "", item, false);
        // data goes through CollectionsKt.toList rather than being passed directly.
        editAreaActivity.loadElements(CollectionsKt.toList(data));
    }
}
