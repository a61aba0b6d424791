/*
 * Carries a list of entrant tuples as a session-scoped context message and converts it to and from
 * a binary stream. write puts the type code 2013 first and then the list. read restores only the
 * list, so whatever calls read must already have consumed that code.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.PlayerEntrantTuple;

/** Add player entrants into the game */
public class EntrantsAdded extends ContextMessage {
    /**
     * read fills this with PlayerEntrantTuple elements through the list codec; write passes it to
     * the same codec as it stands.
     */
    public List newEntrants;

    public EntrantsAdded() {
    }

    public EntrantsAdded(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * returns a list <code>PlayerEntrantTuple</code> objects
     *
     * @return a list <code>PlayerEntrantTuple</code> objects
     */
    public List getNewEntrants() {
        return newEntrants;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2013);
        ListCodec.writeSerializables(newEntrants, out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        // Replaces any earlier list with the one decoded from the stream.
        newEntrants = ListCodec.readSerializables(PlayerEntrantTuple.class, in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("EntrantsAdded:\n");
        sb.append("\tnewEntrants = ");
        sb.append(newEntrants);
        sb.append("\n");
        return sb.toString();
    }
}
