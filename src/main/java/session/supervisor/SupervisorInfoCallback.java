/*
 * Listener for one HTTP supervisor query: it parses the reply, tags the parsed result with the
 * game session id and passes a fresh SessionSupervisorInfo built from the parsed fields to the
 * caller's callback.
 */
package session.supervisor;

import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.job.SessionId;
import app.logging.Log;
import app.session.ResponseListener;
import app.session5.SessionSupervisorInfo;
import app.supervisor.ResponseCallback;
import message2.SessionSupervisorInfoResponse;

class SupervisorInfoCallback implements ResponseListener
{
	private final ResponseCallback callback;
	final SupervisorInfoRequester owner;
	private SessionId sessionId;

	public SupervisorInfoCallback(SupervisorInfoRequester owner, ResponseCallback callback, SessionId sessionId)
	{
		this.owner = owner;
		this.callback = callback;
		this.sessionId = sessionId;
	}

	@Override
	public void onResponse(HttpRequestTag requestTag, HttpServiceResponse response)
	{
		SessionSupervisorInfoResponse infoResponse = owner.parser.parseResponse(response);
		// The game session id goes onto the parsed wrapper only; the callback receives just the
		// supervisor session id, ticket id and response code.
		infoResponse.setGameSessionId(sessionId);
		callback.onResponse(new SessionSupervisorInfo(
				infoResponse.getSessionSupervisorInfo().getSessionId(),
				infoResponse.getSessionSupervisorInfo().getTicketId(),
				infoResponse.getSessionSupervisorInfo().getResponseCode()));
		// Logged after the callback returns, so this entry follows anything the callback itself
		// logs.
		Log.getInstance().debug(this, "Response for session supervisor information on game " + sessionId + " was received.");
	}
}
