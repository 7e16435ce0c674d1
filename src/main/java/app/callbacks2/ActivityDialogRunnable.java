/*
 * Deferred work run against an activity, with the branch chosen by an action code. Action 0 closes
 * the edit screen's loading dialog, and any other value rechecks connectivity on the graphic
 * screen. MultiClickListener posts action 1 here after a 500 ms delay.
 */
package app.callbacks2;

import android.app.Dialog;

import billing.NetworkUtils;

import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;

public final class ActivityDialogRunnable implements Runnable {
    public final int action;
    public final BaseActivity activity;

    public ActivityDialogRunnable(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                EditAreaActivity editArea = (EditAreaActivity) activity;
                // loadingDialog must be assigned before this runs, or dismiss throws
                // NullPointerException.
                Dialog dialog = editArea.loadingDialog;
                dialog.dismiss();
                return;
            }
            // Shows the no-internet snackbar again only when the network check fails.
            default: {
                GraphicActivity graphic = (GraphicActivity) activity;
                if (!NetworkUtils.INSTANCE.isNetworkAvailable(graphic)) {
                    graphic.getSnackbar().show();
                }
                return;
            }
        }
    }
}
