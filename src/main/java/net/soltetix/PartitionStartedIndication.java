/*
 * Tells a receiver which table it has been given when a partition starts, as a session-scoped
 * context message. write emits the type code 2005 and then the table key's own encoding. read
 * rebuilds the key from the stream after the code.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.TableKey;

public class PartitionStartedIndication extends ContextMessage {

    public TableKey myTable;

    public PartitionStartedIndication() {
    }

    public PartitionStartedIndication(SessionId sessionId) {
        super(sessionId);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2005);
        // myTable must be set before write, because calling write on a null reference throws a
        // NullPointerException.
        myTable.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        // Builds a new TableKey straight from the stream, replacing any earlier value.
        myTable = new TableKey(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PartitionStartedIndication:\n");
        sb.append("\tmyTable = ");
        sb.append(myTable);
        sb.append("\n");
        return sb.toString();
    }
}
