/*
 * Pairs a background loading event type with an integer progress value. Both are set once in the
 * constructor and are read only through getters.
 */
package app.events2;

public class BackgroundLoadingEvent {

    private BackgroundLoadingEventType type;
    private int progress;

    public BackgroundLoadingEvent(BackgroundLoadingEventType type, int progress) {
        this.type = type;
        this.progress = progress;
    }

    public BackgroundLoadingEventType getType() {
        return type;
    }

    public int getProgress() {
        return progress;
    }

}
