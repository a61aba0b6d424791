/*
 * Wraps an ItemList received from a table connection with the container's session id.
 * StrobeRoundListener.onBroadcast finds the table by that id and applies the converted items.
 */
package elvania;

import app.job.SessionId;

import messaging.Message2;
import app.model2.ItemList;

public class PlayerBroadcastIndication extends Message2 {

    private final SessionId tableId;
    private final ItemList broadcast;

    public PlayerBroadcastIndication(SessionId tableId, ItemList broadcast) {
        super();
        this.tableId = tableId;
        this.broadcast = broadcast;
    }

    public SessionId getTableId() {
        return tableId;
    }

    public ItemList getBroadcast() {
        return broadcast;
    }

}
