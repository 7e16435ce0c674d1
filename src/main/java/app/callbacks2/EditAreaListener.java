/*
 * Callback contract that hands a ready EditAreaActivity to its implementer.
 */
package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity;

public interface EditAreaListener {

  void onEditAreaReady(EditAreaActivity editAreaActivity);
}
