/*
 * Callback receiving HandEvaluatorEvent notifications; it extends EventListener so it can be kept
 * in listener lists.
 */
package app.events2;

import java.util.EventListener;

public interface HandEvaluatorListener extends EventListener {
    
    public void onHandEvaluatorChanged(HandEvaluatorEvent event);

}
