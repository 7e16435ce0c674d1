/*
 * Runnable whose type picks the action: type 0 re-runs a TextStickerView's layout, and any other
 * type clicks the home fragment's image view on MainActivity.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.home.HomeFragment;

public final class DeferredClick implements Runnable {

    public final Object target;

    public final int type;

    public DeferredClick(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target must match the type's cast, or run throws ClassCastException.
        switch (this.type) {
            case 0:
                ((TextStickerView) this.target).updateLayout();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNull(mainActivity, "this$0");
                HomeFragment homeFragment2 = mainActivity.contentAdapter;
                // Skipped when there is no home fragment or image view; performClick runs the
                // click listener as a tap would.
                if (homeFragment2 != null) {
                    View view = (ImageView) homeFragment2.getBinding().imageView;
                    if (view != null) {
                        view.performClick();
                    }
                    return;
                }
                return;
        }
    }
}
