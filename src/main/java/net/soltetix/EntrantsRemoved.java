/*
 * Carries the ids of players being removed as a session-scoped context message and converts them
 * to and from a binary stream. write emits the type code 2014 and then the ids. read expects the
 * stream to start after that code.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;

/** Remove player entrants from the game */
public class EntrantsRemoved extends ContextMessage {
    /**
     * Uses the integer list codec, not the serializable one, so both sides must agree that the
     * elements are Integer ids.
     */
    public List playerIds;

    public EntrantsRemoved() {
    }

    public EntrantsRemoved(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * returns a list <code>Integer</code> objects
     *
     * @return a list <code>Integer</code> objects
     */
    public List getPlayerIds() {
        return playerIds;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2014);
        ListCodec.writeIntegers(playerIds, out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        playerIds = ListCodec.readIntegers(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("EntrantsRemoved:\n");
        sb.append("\tplayerIds = ");
        sb.append(playerIds);
        sb.append("\n");
        return sb.toString();
    }
}
