/*
 * Single-method callback that receives a GraphicActivity to act on.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.ui.GraphicActivity;

public interface GraphicCallback {
    void handle(GraphicActivity graphicActivity);
}
