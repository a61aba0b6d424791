package app.pool2;

import animation.Reporter;
import javax.swing.JComponent;

/**
 * Make a pair of components visible once the reported value reaches 1000.
 */
class ComponentRevealListener implements Reporter {
    
    /** The first component to show. */
    final JComponent first;
    
    /** The secondary component to show. */
    final JComponent second;
    
    /** The parent model. */
    final TransitionFactory factory;
    
    /**
     * Create a new reporter. 
     * 
     * @param factory  The parent factory.
     * @param first  The primary component to reveal.
     * @param second  The secondary component to reveal.
     */
    ComponentRevealListener( TransitionFactory factory, JComponent first, JComponent second ) {
        this.factory = factory;
        this.first = first;
        this.second = second;
    }
    
    /**
     * Show both components, but only when the value has reached 1000.
     */
    public void revealWhenDone( Float milliseconds ) {
        // Reports below 1000 do nothing; each report at or above 1000 sets both components visible
        // again.
        if ( milliseconds >= 1000 ) {
            first.setVisible( true );
            second.setVisible( true );
        }
    }
    
    @Override
    public void report( Object value ) {
        // The reported value must be a Float; any other type throws ClassCastException, and null
        // throws on unboxing.
        revealWhenDone( ( Float ) value );
    }
    
}
