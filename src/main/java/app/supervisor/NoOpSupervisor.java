/*
 * Handler picked when supervision is off. All three methods return at once without calling the
 * callback, so no supervisor response ever arrives.
 */
package app.supervisor;

import app.job.SessionId;

final class NoOpSupervisor implements SupervisorHandler {


    @Override
    public void handleRequest(ResponseCallback callback, String tournamentName, String sessionScope, SessionId sessionId) {
        // dispatch nothing
    }

    @Override
    public void handleTransfer(ResponseCallback callback, String nextTournamentName, SessionId sessionId) {

    }

    @Override
    public void handleCancel(SessionId sessionId) {
        // dispatch nothing
    }
}
