/*
 * Event carrying only a HandEvaluatorType, set in the constructor and read through a getter.
 */
package app.events2;

public class HandEvaluatorEvent {

    private HandEvaluatorType type;
    
    public HandEvaluatorEvent(HandEvaluatorType type) {
        this.type = type;
    }

    public HandEvaluatorType getType() {
        return type;
    }

}
