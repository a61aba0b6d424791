package app.pool2;

import app.levels.LevelSliderPanel;

/**
 * Set the right value of a panel to 0.
 */
class ZeroAlphaTask implements Runnable {
    
    /** The panel to modify. */
    final LevelSliderPanel panel;
    
    /** A parent factory. */
    final TransitionFactory factory;
    
    /**
     * Create a new task. 
     * 
     * @param factory  The parent factory.
     * @param panel  The panel to modify.
     */
    ZeroAlphaTask( TransitionFactory factory, LevelSliderPanel panel ) {
        this.factory = factory;
        this.panel = panel;
    }
    
    /**
     * Set the right value to 0.
     */
    @Override
    public void run() {
        // Pins exactly 0 after fadeOutSequence's tween from 1 to 0 ends.
        panel.setRightValue(  0.f );
    }
    
}
