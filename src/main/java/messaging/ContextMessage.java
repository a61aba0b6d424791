/*
 * Abstract message base that carries a SessionId context; the no-argument constructor leaves that
 * context null.
 */
package messaging;

import app.job.SessionId;
import protocol.BinaryRecord;

public abstract class ContextMessage extends Message2 implements BinaryRecord {
    private SessionId context;

    public ContextMessage() {
    }

    public ContextMessage(SessionId context) {
        this.context = context;
    }

    public SessionId getContext() {
        return context;
    }
}
