/*
 * Wraps one RebuyEventType for delivery through RebuyListener.onRebuyEvent.
 */
package poker.game;

public class RebuyEvent {

    private RebuyEventType type;
    
    public RebuyEvent(RebuyEventType type) {
        this.type = type;
    }
}
