/*
 * Handles two kinds of click picked by kind. Kind 0 treats first as a FontAdapter and second as
 * its holder. It ignores unbound holders and records the font name as selected unless the free
 * filter hides a paid font from a non-pro user. Either way it then reports the font, the filter
 * value and the position. Any other kind takes a DialogCallback then a Dialog, calls onSkip and
 * closes the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import billing.DialogHelper;
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes;
import app.listener.ClickListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import prefs.PrefsHelper;

public final class FontClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FontAdapter fontAdapter = (FontAdapter) this.first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                Intrinsics.checkNotNullParameter(fontAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // An unbound holder reports NO_POSITION (-1), which would index the list out of
                // range, so the tap is dropped.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Integer freeFilter = fontAdapter.freeFilter;
                // With the filter on, a paid font is not selected for users without pro
                boolean locked = false;
                // Example: freeFilter 1, font free 0 and is_pro_user false give locked true, so
                // selectedName keeps its old value. With free 1 or a pro user the font stays
                // unlocked.
                if (freeFilter != null && freeFilter.intValue() == 1) {
                    CategoryWithFontRes.Data.Font font = fontAdapter.items.get(((FontAdapter.FontViewHolder) viewHolder).getAdapterPosition());
                    Intrinsics.checkNotNull(font);
                    Integer free = font.getFree();
                    if (free != null && free.intValue() == 0 && !PrefsHelper.getBoolean("is_pro_user", false).booleanValue()) {
                        locked = true;
                    }
                }
                if (!locked) {
                    CategoryWithFontRes.Data.Font selectedFont = fontAdapter.items.get(((FontAdapter.FontViewHolder) viewHolder).getAdapterPosition());
                    Intrinsics.checkNotNull(selectedFont);
                    String name = selectedFont.getName();
                    Intrinsics.checkNotNull(name);
                    fontAdapter.selectedName = name;
                }
                // The listener is called whether or not the font was locked, and only selectedName
                // depends on the lock.
                ClickListenerAdapter listenerAdapter = fontAdapter.listener;
                ArrayList<CategoryWithFontRes.Data.Font> fonts = fontAdapter.items;
                RecyclerView.ViewHolder fontViewHolder = (FontAdapter.FontViewHolder) viewHolder;
                int adapterPosition = fontViewHolder.getAdapterPosition();
                CategoryWithFontRes.Data.Font clickedFont = fonts.get(adapterPosition);
                Intrinsics.checkNotNull(clickedFont);
                // freeFilter must be non-null here. A null value skips the lock check above but
                // throws at this check.
                Intrinsics.checkNotNull(freeFilter);
                listenerAdapter.onItemClick(clickedFont, freeFilter.intValue(), fontViewHolder.getAdapterPosition());
                return;
            default:
                DialogHelper.DialogCallback dialogCallback = (DialogHelper.DialogCallback) this.first;
                Dialog dialog = (Dialog) this.second;
                Intrinsics.checkNotNullParameter(dialogCallback, "$dialogClick");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // onSkip runs before the dialog is dismissed.
                dialogCallback.onSkip();
                dialog.dismiss();
        }
    }

    public FontClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
