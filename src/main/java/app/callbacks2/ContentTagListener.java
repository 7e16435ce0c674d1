/*
 * Callback contract that hands a ready ContentTagDetailActivity to its implementer.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.ui.ContentTagDetailActivity;

public interface ContentTagListener {
    public void onContentTagReady(ContentTagDetailActivity activity);
}
