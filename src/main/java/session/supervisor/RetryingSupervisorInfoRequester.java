/*
 * Decorates a SupervisorHandler so failed supervisor queries are repeated on a scheduled executor.
 * Each request gets a ProxyBroadcaster whose listeners are the caller's callback and a
 * RetryOnFailureCallback; the latter reschedules the same task after the policy's delay or drops
 * the pending entry when no retry is wanted. pendingRequests maps each session id to its current
 * future, which is what handleCancel cancels.
 */
package session.supervisor;

import app.job.SessionId;
import app.logging.Log;
import app.supervisor.ResponseCallback;
import app.supervisor.SupervisorHandler;
import proxy.broadcast.ProxyBroadcaster;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;

public class RetryingSupervisorInfoRequester implements SupervisorHandler
{
	/**
	 * Shared by every instance built with the public constructor: retries technical errors after
	 * 25 to 35 seconds.
	 */
	public static final RandomRetryPolicy DEFAULT_RETRY_POLICY = new RandomRetryPolicy(25000, 35000);

	RetryPolicy retryPolicy;
	SupervisorHandler delegate;
	ScheduledExecutorService executor;
	/**
	 * Keyed by SessionId; a second request for the same session replaces the first one's future in
	 * this map.
	 */
	Map pendingRequests = new ConcurrentHashMap();

	public RetryingSupervisorInfoRequester(SupervisorHandler delegate, ScheduledExecutorService executor)
	{
		this(DEFAULT_RETRY_POLICY, delegate, executor);
	}

	private RetryingSupervisorInfoRequester(RetryPolicy retryPolicy, SupervisorHandler delegate, ScheduledExecutorService executor)
	{
		this.retryPolicy = retryPolicy;
		this.delegate = delegate;
		this.executor = executor;
	}

	private void scheduleTalrotixRequest(ResponseCallback callback, TalrotixRequest request)
	{
		ProxyBroadcaster broadcaster = ProxyBroadcaster.create(ResponseCallback.class);
		scheduleRequest(callback, request, broadcaster, new TalrotixRequestTask(this, broadcaster, request));
	}

	private void scheduleTournamentRequest(ResponseCallback callback, TournamentRequest request)
	{
		ProxyBroadcaster broadcaster = ProxyBroadcaster.create(ResponseCallback.class);
		scheduleRequest(callback, request, broadcaster, new TournamentRequestTask(this, broadcaster, request));
	}

	private void scheduleRequest(ResponseCallback callback, SessionIdentifiable request, ProxyBroadcaster broadcaster, Runnable runnable)
	{
		broadcaster.addListener(callback);
		// The retry listener reuses the same runnable, so every attempt reports back through this
		// broadcaster.
		broadcaster.addListener(new RetryOnFailureCallback(this, runnable, request));
		// Wrapped in a FutureTask so the map holds something cancellable from the first attempt;
		// later attempts store the executor's ScheduledFutures instead.
		FutureTask future = new FutureTask(runnable, null);
		// Stored before the task is started, so its response always finds this entry.
		pendingRequests.put(request.getSessionId(), future);
		executor.execute(future);
	}

	@Override
	public void handleRequest(ResponseCallback callback, String tableId, String sessionCounter, SessionId sessionId)
	{
		// Long.valueOf throws NumberFormatException on a non-numeric counter, before anything is
		// scheduled.
		scheduleTalrotixRequest(callback, new TalrotixRequest(sessionId, tableId, Long.valueOf(sessionCounter).longValue()));
	}

	@Override
	public void handleTransfer(ResponseCallback callback, String tournamentReference, SessionId sessionId)
	{
		scheduleTournamentRequest(callback, new TournamentRequest(sessionId, tournamentReference));
	}

	@Override
	public void handleCancel(SessionId sessionId)
	{
		// Removing the entry also stops later retries, since RetryOnFailureCallback only replaces
		// entries that are still present.
		Future future = (Future) pendingRequests.remove(sessionId);
		if (future != null)
		{
			Log.getInstance().debug(this, "Cancelling session supervisor info request for sessionId: " + sessionId);
			// cancel(false) does not interrupt an attempt already running; it only prevents one
			// that has not started.
			future.cancel(false);
		}
	}
}
