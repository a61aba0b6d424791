/*
 * Callback adapter that hands each response to the Swing event queue as a ResponseDeliveryTask, so
 * the wrapped callback runs there and not on the thread that produced the response.
 */
package session.supervisor;

import app.session5.SessionSupervisorInfo;
import app.supervisor.ResponseCallback;

import javax.swing.SwingUtilities;

class EdtResponseCallback implements ResponseCallback
{
	ResponseCallback callback;
	final EdtDispatchingRequester owner;

	public EdtResponseCallback(EdtDispatchingRequester owner, ResponseCallback callback)
	{
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(SessionSupervisorInfo response)
	{
		SwingUtilities.invokeLater(new ResponseDeliveryTask(this, response));
	}
}
