/*
 * Event carrying only a StatusEventType, which is read through getStatus rather than getType.
 */
package app.events2;

public class StatusEvent {

    private StatusEventType status;

    public StatusEvent(StatusEventType status) {
        this.status = status;
    }

    public StatusEventType getStatus() {
        return status;
    }

}
