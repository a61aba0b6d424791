/*
 * Message2 holding an acceptor SessionId; this class itself offers no getter for it.
 */
package app.model3;

import app.job.SessionId;

import messaging.Message2;

public class SessionWrapperC extends Message2 {

    private SessionId delegate;

    public SessionWrapperC(SessionId acceptor) {
        this.delegate = acceptor;
    }

}
