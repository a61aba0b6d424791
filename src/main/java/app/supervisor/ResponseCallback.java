/*
 * Receives the supervisor info that a handler produces for a request or transfer.
 */
package app.supervisor;

import app.session5.SessionSupervisorInfo;

public interface ResponseCallback {
    void onResponse(SessionSupervisorInfo response);
}
