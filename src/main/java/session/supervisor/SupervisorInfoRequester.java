/*
 * Performs supervisor queries over HTTP: each table or tournament request is built by
 * RequestFactory, sent through HttpRequestSender with its own SupervisorInfoCallback, and answered
 * asynchronously through that callback. Nothing is stored per session, so a cancel has nothing to
 * act on.
 */
package session.supervisor;

import app.client2.ClientSettings;
import app.http.HttpRequestTag;
import app.http2.HttpRequestSender;
import app.http2.HttpServiceInfo;
import app.job.SessionId;
import app.logging.Log;
import app.supervisor.ResponseCallback;
import app.supervisor.SupervisorHandler;

public class SupervisorInfoRequester implements SupervisorHandler
{
	private RequestFactory requestFactory;
	private HttpRequestSender connection;
	/**
	 * Package visible so each SupervisorInfoCallback can reuse this one parser.
	 */
	ResponseParser parser;

	public SupervisorInfoRequester(HttpRequestSender connection, ClientSettings config)
	{
		this.connection = connection;
		this.requestFactory = new RequestFactory(config);
		this.parser = new ResponseParser();
	}

	private void sendTalrotixRequest(ResponseCallback callback, TalrotixRequest request)
	{
		Log.getInstance().debug(this, "Requesting session supervisor information on talrotix " + request.getSessionId());

		HttpServiceInfo serviceInfo = requestFactory.buildTalrotixRequest(request.getTableId(), request.getSessionCounter());
		// The tag carries the request object itself along with the HTTP call.
		HttpRequestTag requestTag = new HttpRequestTag(request);

		// A new listener per send keeps each reply bound to its own callback and session id.
		connection.sendWithListener(new SupervisorInfoCallback(this, callback, request.getSessionId()), serviceInfo, requestTag);
	}

	private void sendTournamentRequest(ResponseCallback callback, TournamentRequest request)
	{
		Log.getInstance().debug(this, "Requesting session supervisor information on tournament " + request.getTournamentReference());

		HttpServiceInfo serviceInfo = requestFactory.buildTournamentRequest(request.getTournamentReference());
		HttpRequestTag requestTag = new HttpRequestTag(request);

		connection.sendWithListener(new SupervisorInfoCallback(this, callback, request.getSessionId()), serviceInfo, requestTag);
	}

	@Override
	public void handleRequest(ResponseCallback callback, String tableId, String sessionCounter, SessionId sessionId)
	{
		// The counter arrives as text and must parse as a long; "abc" throws NumberFormatException
		// here.
		sendTalrotixRequest(callback, new TalrotixRequest(sessionId, tableId, Long.valueOf(sessionCounter).longValue()));
	}

	@Override
	public void handleCancel(SessionId sessionId)
	{
		// nothing to do here
	}

	@Override
	public void handleTransfer(ResponseCallback callback, String tournamentReference, SessionId sessionId)
	{
		// Tournament queries send only the tournament reference; the session id is used for the
		// listener and the log.
		sendTournamentRequest(callback, new TournamentRequest(sessionId, tournamentReference));
	}
}
