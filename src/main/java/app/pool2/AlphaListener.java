package app.pool2;

import animation.Reporter;
import app.levels.LevelSliderPanel;

/**
 * Updates the left value of the rail component.
 */
class AlphaListener implements Reporter {
    
    /** The component to draw to. */
    private final LevelSliderPanel panel;
    
    /**
     * Create a new listener for a specific left rail.
     * 
     * @param panel  The left panel to update.
     */
    AlphaListener( LevelSliderPanel panel ) {
        this.panel = panel;
    }
    
    /**
     * Set the left value of the rail component.
     */
    public void setAlpha( Float distance ) {
        // Any reported value, including values outside 0 to 1, is passed on unchanged; null throws
        // on unboxing.
        panel.setLeftValue( distance.floatValue() );
    }
    
    @Override
    public void report( Object value ) {
        // The reported value must be a Float, or this throws.
        this.setAlpha( ( Float ) value );
    }
    
}
