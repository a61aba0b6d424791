/*
 * Wraps another SupervisorHandler so that answers to its requests and transfers reach the caller's
 * callback on the Swing event dispatch thread. Each request or transfer is forwarded with the
 * callback wrapped in an EdtResponseCallback, and cancels pass straight through unchanged.
 */
package session.supervisor;

import app.job.SessionId;
import app.supervisor.ResponseCallback;
import app.supervisor.SupervisorHandler;

public class EdtDispatchingRequester implements SupervisorHandler
{
	SupervisorHandler delegate;

	public EdtDispatchingRequester(SupervisorHandler delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public void handleRequest(ResponseCallback callback, String tableId, String sessionCounter, SessionId sessionId)
	{
		delegate.handleRequest(new EdtResponseCallback(this, callback), tableId, sessionCounter, sessionId);
	}

	@Override
	public void handleTransfer(ResponseCallback callback, String tournamentReference, SessionId sessionId)
	{
		delegate.handleTransfer(new EdtResponseCallback(this, callback), tournamentReference, sessionId);
	}

	@Override
	public void handleCancel(SessionId sessionId)
	{
		delegate.handleCancel(sessionId);
	}
}
