/*
 * Callback that, once the supervisor responds, attaches the returned info to the player in the
 * captured settings whose name matches the start listener's key. Nothing happens when no such
 * player exists.
 */
package app.session6;

import app.session5.SessionSupervisorInfo;
import app.supervisor.ResponseCallback;
import poker.session.TablePlayer;
import poker.session.TableSettings;

class SessionMessageForwarder implements ResponseCallback
{
	final TableSettings event;
	final SessionStartListener owner;

	SessionMessageForwarder(SessionStartListener owner, TableSettings event)
	{
		this.owner = owner;
		this.event = event;
	}

	public void onResponse(SessionSupervisorInfo hello)
	{
		TablePlayer player = event.getPlayer(owner.request.getName());

		if (player != null) player.setInfo(hello);
	}

}
