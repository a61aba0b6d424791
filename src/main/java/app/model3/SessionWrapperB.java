/*
 * Message2 carrying a SessionId given as the requestor and handed back through getDelegate.
 */
package app.model3;

import app.job.SessionId;

import messaging.Message2;

public class SessionWrapperB extends Message2 {

    private SessionId delegate;

    public SessionWrapperB(SessionId requestor) {
        this.delegate = requestor;
    }

    public SessionId getDelegate() {
        return this.delegate;
    }

}
