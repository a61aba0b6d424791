package app.pool2;

import app.levels.LevelSliderPanel;

/**
 * Reset the right value of the panel to 0 and make the right side visible.
 */
class HidePanelTask implements Runnable {
    
    /** The component to draw to. */
    final LevelSliderPanel panel;
    
    /** The parent model. */
    final TransitionFactory factory;
    
    /**
     * 
     * @param factory  The parent factory.
     * @param panel  The component to render to.
     */
    HidePanelTask( TransitionFactory factory, LevelSliderPanel panel ) {
        this.factory = factory;
        this.panel = panel;
    }
    
    /**
     * Set the right value to 0 and show the right side.
     */
    @Override
    public void run() {
        
        // The value is reset before the side is made visible, so it never shows an earlier value.
        panel.setRightValue( 0.f );
        panel.setRightVisible( true );
        
    }
    
}
