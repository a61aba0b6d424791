/*
 * List event pairing a ListEventType with a GameType payload, both fixed at construction and read
 * through getters.
 */
package app.events2;

import app.lobby4.GameType;

public class ListEvent {

    private ListEventType type;
    private GameType data;

    public ListEvent(ListEventType type, GameType data) {
        this.type = type;
        this.data = data;
    }

    public ListEventType getType() {
        return type;
    }

    public GameType getData() {
        return data;
    }
    
}
