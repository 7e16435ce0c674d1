/*
 * Click handler for the edit area: action 0 calls openTextEditor with true and null, and any other
 * value reorders with ORDER.UP.
 */
package app.callbacks2;

import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

public final class EditAreaUpClickListener implements View.OnClickListener {
    public final int action;
    public final EditAreaActivity activity;

    public EditAreaUpClickListener(EditAreaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.openTextEditor(true, null);
                return;
            default:
                activity.changeOrder(EditAreaActivity.ORDER.UP);
                return;
        }
    }
}
