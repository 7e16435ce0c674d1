/*
 * Context-available listener that injects a GraphicActivityBase once. On the first callback it
 * sets the activity's injected flag and passes the activity, cast to GraphicActivity, to handle on
 * the component from generatedComponent.
 */
package app.callbacks2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;

public final class ContextListenerForGraphic implements OnContextAvailableListener {
    public final GraphicActivityBase activity;

    public ContextListenerForGraphic(GraphicActivityBase graphicActivityBase) {
        this.activity = graphicActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        GraphicActivityBase graphicActivityBase = this.activity;
        // Later callbacks return here, so handle runs at most once per activity instance.
        if (graphicActivityBase.injected) {
            return;
        }
        graphicActivityBase.injected = true;
        ((GraphicCallback) graphicActivityBase.generatedComponent()).handle((GraphicActivity) graphicActivityBase);
    }
}
