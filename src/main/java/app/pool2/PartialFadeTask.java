package app.pool2;

import app.levels.LevelSliderPanel;

/**
 * Set the left panel value to 0.35.
 */
class PartialFadeTask implements Runnable {
    
    /** The component to draw to. */
    final LevelSliderPanel panel;
    
    /** The animation source model. */
    final TransitionFactory factory;
    
    /**
     * Create a new one-time task.
     * 
     * @param factory  The animation source model.
     * @param view  The component to render to.
     */
    PartialFadeTask( TransitionFactory factory, LevelSliderPanel view ) {
        
        this.factory = factory;
        this.panel = view;
        
    }

    /**
     * Set the left panel value to 0.35.
     */
    @Override
    public void run() {
        
        // Pins 0.35, the end value of the fadeIn tween and the value ShowPanelTask shows the panel
        // at.
        this.panel.setLeftValue( 0.35f );
        
    }
    
}
