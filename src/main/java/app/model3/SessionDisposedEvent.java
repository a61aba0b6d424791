package app.model3;

import app.job.SessionId;
import messaging.Message;

/**
 * Tells the application that the session of the given id is gone for good.
 */
public class SessionDisposedEvent extends Message {

    private SessionId session;

    public SessionDisposedEvent(SessionId session) {
        this.session = session;
    }

    public SessionId getSession() {
        return this.session;
    }

}
