/*
 * Message2 carrying a SessionId given as the acceptor and handed back through getDelegate.
 */
package app.model3;

import app.job.SessionId;

import messaging.Message2;

public class SessionWrapperA extends Message2 {

    private SessionId delegate;

    public SessionWrapperA(SessionId acceptor) {
        this.delegate = acceptor;
    }

    public SessionId getDelegate() {
        return this.delegate;
    }

}
