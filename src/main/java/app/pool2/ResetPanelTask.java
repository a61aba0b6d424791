package app.pool2;

import app.levels.LevelSliderPanel;

/**
 * Clear the left value of the panel.
 */
class ResetPanelTask implements Runnable {
    
    /** The component to draw to. */
    final LevelSliderPanel panel;
    
    /** The parent model. */
    final TransitionFactory factory;
    
    /**
     * Create a new one-time task.
     * 
     * @param factory  The animation source model.
     * @param view  The component to render to.
     */
    ResetPanelTask( TransitionFactory factory, LevelSliderPanel view ) {
        this.factory = factory;
        this.panel = view;
    }

    /**
     * Set the left panel value to 0.
     */
    @Override
    public void run() {
        // Pins exactly 0 after the fade tween, so the end state does not depend on the last value
        // the tween reported.
        panel.setLeftValue( 0.0f );
    }
    
}
