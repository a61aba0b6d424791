/*
 * Carries one finished-player tuple as a session-scoped context message. write emits the type code
 * 2003 and then the tuple's own encoding. read rebuilds the tuple from the stream and expects the
 * code to have been consumed already.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;
import model2.FinishedPlayerTuple;

/** Indicates that a player has finished 1st, 2nd etc. */
public class PlayerFinished extends ContextMessage {
    // contains the finished player object.
    public FinishedPlayerTuple finishedPlayerTuple;

    public PlayerFinished() {
    }

    public PlayerFinished(SessionId sessionId) {
        super(sessionId);
    }

    public FinishedPlayerTuple getFinishedPlayerTuple() {
        return finishedPlayerTuple;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2003);
        // Requires finishedPlayerTuple to be non-null, because write is called on it directly.
        finishedPlayerTuple.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        // The tuple's stream constructor reads exactly what its write produced, so the two must
        // stay in step.
        finishedPlayerTuple = new FinishedPlayerTuple(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PlayerFinished:\n");
        sb.append("\tfinishedPlayerTuple = ");
        sb.append(finishedPlayerTuple);
        sb.append("\n");
        return sb.toString();
    }

}
