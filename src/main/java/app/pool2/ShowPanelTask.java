package app.pool2;

import app.levels.LevelSliderPanel;

/**
 * Make the panel visible and partially filled.
 */
class ShowPanelTask implements Runnable {
    
    /** The component to draw to. */
    final LevelSliderPanel panel;
    
    /** The parent factory. */
    final TransitionFactory factory;
    
    /**
     * 
     * @param factory  The source model.
     * @param panel  The component to render to.
     */
    ShowPanelTask( TransitionFactory factory, LevelSliderPanel panel ) {
        this.factory = factory;
        this.panel = panel;
    }
    
    /**
     * Draw the component to partial opacity and make it visible.
     */
    @Override
    public void run() {
        // The value is set before the side is shown, so it first appears at 0.35 and never at an
        // earlier value.
        panel.setLeftValue( 0.35f );
        panel.setLeftVisible( true );
    }
    
}
