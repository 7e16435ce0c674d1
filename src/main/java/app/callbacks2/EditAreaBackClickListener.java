/*
 * Click handler for the edit area: action 0 saves the design, and any other value asks the
 * activity to reorder with ORDER.BACK.
 */
package app.callbacks2;

import android.view.View;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

public final class EditAreaBackClickListener implements View.OnClickListener {
    public final int action;
    public final EditAreaActivity activity;

    public EditAreaBackClickListener(EditAreaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.saveDesign();
                return;
            default:
                activity.changeOrder(EditAreaActivity.ORDER.BACK);
                return;
        }
    }
}
