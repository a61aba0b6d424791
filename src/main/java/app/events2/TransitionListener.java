/*
 * Callback receiving Transition notifications; it extends EventListener so it can be kept in
 * listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface TransitionListener extends EventListener {

    public void onTransition(Transition transition);
    
}
