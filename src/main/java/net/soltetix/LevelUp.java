/*
 * Signals a level change with no payload; write emits only the type code 2015 and read has nothing
 * to consume.
 */
package net.soltetix;

import app.job.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import messaging.ContextMessage;

public class LevelUp extends ContextMessage {
    public LevelUp() {
    }

    public LevelUp(SessionId sessionId) {
        super(sessionId);
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2015);
    }

    @Override
    public void read(DataInput in) {
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("LevelUp:\n");
        return sb.toString();
    }
}
