/*
 * Per-session supervisor operations: ask for info, ask for a transfer, or cancel.
 */
package app.supervisor;

import app.job.SessionId;

public interface SupervisorHandler {

    void handleRequest(ResponseCallback callback, String tableName, String ourPosition, SessionId sessionId);

    void handleTransfer(ResponseCallback callback, String tableName, SessionId sessionId);

    void handleCancel(SessionId sessionId);
}
