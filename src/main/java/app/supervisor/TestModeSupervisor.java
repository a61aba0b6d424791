/*
 * Handler used in supervisor test mode. Requests and transfers are answered at once, on the
 * calling thread, with an OK response labelled testmode whose text echoes the given names.
 */
package app.supervisor;

import app.job.SessionId;
import app.logging.Log;
import app.session5.SessionResponseCode;
import app.session5.SessionSupervisorInfo;

final class TestModeSupervisor implements SupervisorHandler {


    @Override
    public void handleRequest(ResponseCallback callback, String tournamentName, String sessionScope, SessionId sessionId) {
        // The session id is left out of the text. Only the tournament name and scope appear,
        // joined as given, with a null printed as null.
        final String text = "tm.ti: " + tournamentName + ", tm.sc: " + sessionScope;
        callback.onResponse(new SessionSupervisorInfo("testmode", text, SessionResponseCode.OK));
    }

    @Override
    public void handleTransfer(ResponseCallback callback, String nextTournamentName, SessionId sessionId) {
        final String text = "tm.tr: " + nextTournamentName;
        callback.onResponse(new SessionSupervisorInfo("testmode", text, SessionResponseCode.OK));
    }

    @Override
    public void handleCancel(SessionId sessionId) {
        Log.getInstance().debug(this, "Cancelled supervisor for: " + sessionId);
    }
}
