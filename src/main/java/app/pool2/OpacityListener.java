package app.pool2;

import animation.Reporter;
import app.levels.LevelSliderPanel;

/**
 * Updates the right value of the rail component.
 */
class OpacityListener implements Reporter {
    
    /** The component to draw to. */
    private final LevelSliderPanel panel;
    
    /**
     * Create a new listener for a specific rail.
     * 
     * @param panel  The panel to update.
     */
    OpacityListener( LevelSliderPanel panel ) {
        this.panel = panel;
    }
    
    /**
     * Set the right value of the rail component.
     */
    public void setOpacity( Float distance ) {
        
        // Any reported value, including values outside 0 to 1, is passed on unchanged; null throws
        // on unboxing.
        panel.setRightValue( distance );
        
    }
    
    @Override
    public void report( Object value ) {
        // The reported value must be a Float, or this throws.
        this.setOpacity( ( Float ) value );
    }
    
}
