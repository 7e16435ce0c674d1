/*
 * Declares one hook, onPreviewReady, which receives a PreviewScreen.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.ui.PreviewScreen;

public interface PreviewCallback {
    void onPreviewReady(PreviewScreen activity);
}
