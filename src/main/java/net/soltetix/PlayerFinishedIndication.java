/*
 * Tells a player their finishing rank and any prize, as a session-scoped context message. write
 * emits the type code 2012, a four-byte rank, a flag byte and the prize only when that flag is 1.
 * read mirrors this order after the code.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.Prize;

public class PlayerFinishedIndication extends ContextMessage {

    // the finished position of the player.
    public Integer rank;
    // the prize awarded.
    public Prize prize;

    public PlayerFinishedIndication() {
    }

    public PlayerFinishedIndication(SessionId sessionId) {
        super(sessionId);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2012);
        // rank must be non-null here, because intValue is called on it.
        out.writeInt(rank.intValue());
        // presence flag for the optional prize
        out.writeByte(prize != null ? 1 : 0);
        if (prize != null) {
            prize.write(out);
        }
    }

    @Override
    public void read(DataInput in) throws IOException {
        rank = new Integer(in.readInt());
        // A flag of 1 means a prize follows; on any other value prize keeps its prior value, which
        // is null on a new message.
        if (in.readByte() == 1) {
            prize = new Prize(in);
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PlayerFinishedIndication:\n");
        sb.append("\trank = ");
        sb.append(rank);
        sb.append("\n");
        sb.append("\tprize = ");
        sb.append(prize);
        sb.append("\n");
        return sb.toString();
    }
}
