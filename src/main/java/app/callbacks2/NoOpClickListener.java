package app.callbacks2;

/**
 * Click listener that does nothing besides touching EditAreaActivity's static state.
 */
public final class NoOpClickListener implements android.view.View.OnClickListener {
    
    /**
     * One shared instance is enough, since the listener holds no state.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    
    @Override
    public void onClick(android.view.View view) {
        int i = com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity.DEFAULT_INDEX;
    }
}
