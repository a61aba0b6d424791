/*
 * Tells a player the table where they have been seated, as a session-scoped context message. write
 * emits the type code 2029 and then the table key. read rebuilds the key from the stream after
 * that code.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TableKey;

public class PlayerHasBeenSeatedIndication extends ContextMessage {
    // the table of the player in the game
    public TableKey table;

    public PlayerHasBeenSeatedIndication() {
    }

    public PlayerHasBeenSeatedIndication(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * Returns the table of the player.
     *
     * @return the table of the player.
     */
    public TableKey getTable() {
        return table;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2029);
        // table must be set first, because write is called on it directly and a null reference
        // throws.
        table.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        table = new TableKey(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PlayerHasBeenSeatedIndication:\n");
        sb.append("\ttable = ");
        sb.append(table);
        sb.append("\n");
        return sb.toString();
    }

}
