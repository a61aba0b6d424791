/*
 * Runnable for one attempt at a table query: it forwards the stored request to the retrying
 * requester's delegate with the broadcaster's proxy as callback, so every run reports to the same
 * listeners.
 */
package session.supervisor;

import app.supervisor.ResponseCallback;
import proxy.broadcast.ProxyBroadcaster;

class TalrotixRequestTask implements Runnable
{
	final ProxyBroadcaster holder;
	final TalrotixRequest request;
	final RetryingSupervisorInfoRequester owner;

	TalrotixRequestTask(RetryingSupervisorInfoRequester owner, ProxyBroadcaster holder, TalrotixRequest request)
	{
		this.owner = owner;
		this.holder = holder;
		this.request = request;
	}

	@Override
	public void run()
	{
		// The counter goes back to text because the handler interface takes it as a String.
		owner.delegate.handleRequest((ResponseCallback) holder.getProxy(), request.getTableId(), String.valueOf(request.getSessionCounter()), request.getSessionId());
	}
}
