/*
 * Sends a list of finished-player tuples as a session-scoped context message and converts it to
 * and from a binary stream. write emits the type code 2048 and then the list through the
 * serializable list codec. read decodes only the list, so the type code must be read beforehand by
 * its caller.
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

/** A message sent to indicate the list of finished players. */
public class FinishedPlayersStateIndication extends ContextMessage {

    /**
     * read fills this with FinishedPlayerTuple elements; getFinishedPlayers returns this same
     * field, not a copy.
     */
    public List finishedPlayers;

    public FinishedPlayersStateIndication() {
    }

    public FinishedPlayersStateIndication(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * Returns a list of <code>FinishedPlayerTuple</code> objects.
     *
     * @return a list of <code>FinishedPlayerTuple</code> objects.
     */
    public List getFinishedPlayers() {
        return finishedPlayers;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2048);
        ListCodec.writeSerializables(finishedPlayers, out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        // The element class passed here must match what the sender wrote, because the codec
        // rebuilds every element as that class.
        finishedPlayers = ListCodec.readSerializables(FinishedPlayerTuple.class, in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("FinishedPlayersStateIndication:\n");
        sb.append("\tfinishedPlayers = ");
        sb.append(finishedPlayers);
        sb.append("\n");
        return sb.toString();
    }
}
