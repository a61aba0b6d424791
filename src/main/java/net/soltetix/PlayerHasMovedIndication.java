/*
 * Reports that a player moves between two tables, as a session-scoped context message. write emits
 * the type code 2011, then the source key and then the destination key. read rebuilds them in that
 * same order, so swapping either side's order would swap the two tables.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TableKey;

public class PlayerHasMovedIndication extends ContextMessage {
    // the table that the player departed from.
    public TableKey fromTable;
    // the table that the player is now moving to.
    public TableKey toTable;

    public PlayerHasMovedIndication() {
    }

    public PlayerHasMovedIndication(SessionId sessionId) {
        super(sessionId);
    }

    public TableKey getFromTable() {
        return fromTable;
    }

    public TableKey getToTable() {
        return toTable;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2011);
        fromTable.write(out);
        // Both keys must be non-null, because write is called on each of them.
        toTable.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        fromTable = new TableKey(in);
        // Decodes the second key, which is the destination because write emits it after the
        // source.
        toTable = new TableKey(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PlayerHasMovedIndication:\n");
        sb.append("\tfromTable = ");
        sb.append(fromTable);
        sb.append("\n");
        sb.append("\ttoTable = ");
        sb.append(toTable);
        sb.append("\n");
        return sb.toString();
    }

}
