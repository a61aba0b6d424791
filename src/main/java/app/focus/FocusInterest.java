/*
 * A focus request that can be matched by session id, expired, and ordered by its timeout.
 */
package app.focus;

import app.job.SessionId;

public interface FocusInterest {

    boolean matches(SessionId sessionId);

    void expire();

    long getTimeout();

}
