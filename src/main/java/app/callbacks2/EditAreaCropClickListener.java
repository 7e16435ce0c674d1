/*
 * Click handler for the edit area: action 0 opens GraphicActivity in crop mode through the
 * activity's result launcher, and any other value reorders with ORDER.UP.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;

public final class EditAreaCropClickListener implements View.OnClickListener {
    public final int action;
    public final EditAreaActivity activity;

    public EditAreaCropClickListener(EditAreaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Launching through cropLauncher sends the result to the callback registered with
                // that launcher, not to onActivityResult, so the launcher must be registered
                // before the click.
                ActivityResultLauncher<Intent> launcher = activity.cropLauncher;
                Intent intent = new Intent(activity, GraphicActivity.class);
                // Both extras ride in the Intent and GraphicActivity reads them on its side.
                intent.putExtra("REQ_CODE", 1414);
                intent.putExtra("key_crop_mode", true);
                launcher.launch(intent);
                return;
            }
            default:
                activity.changeOrder(EditAreaActivity.ORDER.UP);
                return;
        }
    }
}
