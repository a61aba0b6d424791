package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.PlayerEntrantTuple;

/** Indicate the state of the entrants in the game */
public class EntrantsStateIndication extends ContextMessage {
    /**
     * Raw list of PlayerEntrantTuple. It stays null until it is set or read fills it.
     */
    public List entrants; // list of PlayerEntrantTuple objects.

    public EntrantsStateIndication() {
    }

    public EntrantsStateIndication(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * Returns a list of <code>PlayerEntrantTuple</code> objects.
     *
     * @return a list of <code>PlayerEntrantTuple</code> objects.
     */
    public List getEntrants() {
        // Returns the field itself, so changes made through it show in this message.
        return entrants;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        // The type code comes before the list. Read expects the stream to be just past it.
        out.writeShort(2045);
        ListCodec.writeSerializables(entrants, out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        // Elements come back as PlayerEntrantTuple, so written elements must match that type's
        // format.
        entrants = ListCodec.readSerializables(PlayerEntrantTuple.class, in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("EntrantsStateIndication:\n");
        sb.append("\tentrants = ");
        sb.append(entrants);
        sb.append("\n");
        return sb.toString();
    }
}
