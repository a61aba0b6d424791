package session.supervisor;

import app.logging.Log;
import app.session5.SessionSupervisorInfo;
import app.supervisor.ResponseCallback;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Decides after each response whether to resend. It keeps the pending-request entry current, or
 * removes it once no retry is needed.
 */
class RetryOnFailureCallback implements ResponseCallback
{
	private final Runnable retryTask;
	private final SessionIdentifiable request;
	final RetryingSupervisorInfoRequester owner;

	public RetryOnFailureCallback(RetryingSupervisorInfoRequester owner, Runnable retryTask, SessionIdentifiable request)
	{
		this.owner = owner;
		this.retryTask = retryTask;
		this.request = request;
	}

	@Override
	public void onResponse(SessionSupervisorInfo response)
	{
		if (owner.retryPolicy.shouldRetry(response))
		{
			long delay = owner.retryPolicy.getRetryDelay();
			Log.getInstance().debug(this, "Request for session supervisor information on game " + request.getSessionId() +
					" failed with code " + response.getResponseCode() + ". Scheduling a retry in " + delay + " ms");
			// Reschedules the same task with the same broadcaster, so callers keep receiving each
			// new attempt's response.
			// Replaces the earlier future, unless the request was cancelled meanwhile, so handleCancel
			// affects the scheduled retry.
			owner.pendingRequests.computeIfPresent(request.getSessionId(),
					(id, previous) -> owner.executor.schedule(retryTask, delay, TimeUnit.MILLISECONDS));
		}
		else
		{
			Log.getInstance().debug(this, "Response for session supervisor information on game " + request.getSessionId() + " was received.");
			owner.pendingRequests.remove(request.getSessionId());
		}
	}
}
