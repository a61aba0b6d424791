/*
 * Links a player id to a table key as a session-scoped context message. write emits the type code
 * 2027, the table key and then a four-byte id. read decodes the same two fields in that order
 * after the code.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TableKey;

public class PlayerHasTableIndication extends ContextMessage {
    // the table that the player is sitting at in the game
    public TableKey tableKey;
    // the playerId of the player that is at the table.
    public Integer playerId;

    public PlayerHasTableIndication() {
    }

    public PlayerHasTableIndication(SessionId sessionId) {
        super(sessionId);
    }

    public TableKey getTableKey() {
        return tableKey;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2027);
        tableKey.write(out);
        // playerId must be non-null here, since intValue is called on it; the id is written after
        // the key, and read takes it in that order.
        out.writeInt(playerId.intValue());
    }

    @Override
    public void read(DataInput in) throws IOException {
        tableKey = new TableKey(in);
        // Reads exactly four bytes, the width of the writeInt call in write.
        playerId = new Integer(in.readInt());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PlayerHasTableIndication:\n");
        sb.append("\ttableKey = ");
        sb.append(tableKey);
        sb.append("\n");
        sb.append("\tplayerId = ");
        sb.append(playerId);
        sb.append("\n");
        return sb.toString();
    }
}
