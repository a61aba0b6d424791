/*
 * Signals an event that has no payload; its whole wire form is the type code 2050.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class HandByHandStarted extends ContextMessage {

    public HandByHandStarted() {
    }

    public HandByHandStarted(SessionId sessionId) {
        super(sessionId);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2050);
    }

    /**
     * Reads nothing, since write emits only the type code and the caller consumes that code before
     * read.
     */
    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("HandByHandStarted:\n");
        return sb.toString();
    }

}
