/*
 * Runnable for one attempt at a tournament query, forwarding the stored request to the retrying
 * requester's delegate with the broadcaster's proxy as callback.
 */
package session.supervisor;

import app.supervisor.ResponseCallback;
import proxy.broadcast.ProxyBroadcaster;

class TournamentRequestTask implements Runnable
{
	final ProxyBroadcaster holder;
	final TournamentRequest request;
	final RetryingSupervisorInfoRequester owner;

	TournamentRequestTask(RetryingSupervisorInfoRequester owner, ProxyBroadcaster holder, TournamentRequest request)
	{
		this.owner = owner;
		this.holder = holder;
		this.request = request;
	}

	@Override
	public void run()
	{
		// Runs unchanged on every retry, so the same proxy receives each attempt's answer.
		owner.delegate.handleTransfer((ResponseCallback) holder.getProxy(), request.getTournamentReference(), request.getSessionId());
	}
}
