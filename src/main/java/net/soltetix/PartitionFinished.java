/*
 * Reports the players left when a partition ends, as a session-scoped context message with a
 * binary form. write emits the type code 2006 and then the list. read decodes only the list, so
 * the code must already have been consumed by whoever calls read.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.FinishedPlayerTuple;

public class PartitionFinished extends ContextMessage {

    /**
     * Holds FinishedPlayerTuple elements after read; getRemainingPlayers returns this field
     * itself.
     */
    public List remainingPlayers;

    public PartitionFinished() {
    }

    public PartitionFinished(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * Returns a list <code>FinishedPlayerTuple</code> objects.
     *
     * @return a list of <code>FinishedPlayerTuple</code> objects
     */
    public List getRemainingPlayers() {
        return remainingPlayers;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2006);
        ListCodec.writeSerializables(remainingPlayers, out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        // Overwrites any previous list with the decoded one.
        remainingPlayers = ListCodec.readSerializables(FinishedPlayerTuple.class, in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PartitionFinished:\n");
        sb.append("\tremainingPlayers = ");
        sb.append(remainingPlayers);
        sb.append("\n");
        return sb.toString();
    }
}
