/*
 * ContextMessage whose readFrom and writeTo have empty bodies, so no fields are read or written.
 */
package messaging;

import app.job.SessionId;

import java.io.DataInput;
import java.io.DataOutput;

public class StreamableMessage extends ContextMessage {
    public StreamableMessage(SessionId context) {
        super(context);
    }

    public void readFrom(DataInput in) {
    }

    public void writeTo(DataOutput out) {
    }
}
