/*
 * Carries a new prize list as a session-scoped context message. write emits the type code 2028 and
 * then the prize list's own encoding. read rebuilds the prize list from the stream and expects the
 * code to have been consumed already.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.PrizeList;

/** Update the prize structure */
public class PrizeListUpdate extends ContextMessage {
    public PrizeList prizeList;

    public PrizeListUpdate() {
    }

    public PrizeListUpdate(SessionId sessionId) {
        super(sessionId);
    }

    public PrizeList getPrizeList() {
        return prizeList;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2028);
        // prizeList must be set before write, because write is called on it directly and a null
        // reference throws.
        prizeList.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        prizeList = new PrizeList(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PrizeListUpdate:\n");
        sb.append("\tprizeList = ");
        sb.append(prizeList);
        sb.append("\n");
        return sb.toString();
    }

}
