package app.pool2;

import app.levels.LevelSliderPanel;

/**
 * Make the left side of the panel visible.
 */
class EnablePanelTask implements Runnable {
    
    /** The component to draw to. */
    final LevelSliderPanel panel;
    
    /** The parent factory. */
    final TransitionFactory factory;
    
    /**
     * 
     * @param factory  The source model.
     * @param panel  The component to render to.
     */
    EnablePanelTask( TransitionFactory factory, LevelSliderPanel panel ) {
        this.factory = factory;
        this.panel = panel;
    }
    
    /**
     * Make the left side of the component visible.
     */
    @Override
    public void run() {
        // Only visibility changes here; the left value is left for the fadeIn tween, which starts
        // it from 0.
        panel.setLeftVisible( true );
    }
    
}
