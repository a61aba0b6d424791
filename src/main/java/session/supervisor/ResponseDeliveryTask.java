/*
 * Runnable posted to the Swing event queue that passes one stored response to the callback wrapped
 * by its EdtResponseCallback owner.
 */
package session.supervisor;

import app.session5.SessionSupervisorInfo;

class ResponseDeliveryTask implements Runnable
{
	final SessionSupervisorInfo response;
	final EdtResponseCallback owner;

	ResponseDeliveryTask(EdtResponseCallback owner, SessionSupervisorInfo response)
	{
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run()
	{
		owner.callback.onResponse(response);
	}
}
