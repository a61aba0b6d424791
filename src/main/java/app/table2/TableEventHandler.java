/*
 * Turns filtered pool events for one TableSession into state updates and listener calls. It stores
 * each settings object on the session. A sit-out request reports busy and a seat request reports
 * not busy, while table config derives busy from the player's SITTING_IN state. onEnter or onLeave
 * fires when a sit-in or sit-out result is not SUCCESS, and a leave response unregisters the
 * session's view and clears both broadcasters.
 */
package app.table2;

import app.session6.SeatFinder;
import app.visitor.ReserveEventListener;
import app.wrap.ClientMessageVisitor;
import poker.model.LeavePoolResponse;
import poker.model.PlayerLeftEvent;
import poker.model.SeatRequest;
import poker.model.SessionEndedEvent;
import poker.model.SessionSitOutReason;
import poker.model.SessionSnapshot;
import poker.model.SessionState;
import poker.model.SitInResponse;
import poker.model.SitInResult;
import poker.model.SitOutRequest;
import poker.model.SitOutResult;
import poker.model.SitOutResultCode;
import poker.model.TableConfigMessage;
import poker.session.TableSettings;

class TableEventHandler extends ReserveEventListener implements Refreshable
{
	private ClientMessageVisitor connection;
	final TableSession owner;

	TableEventHandler(TableSession owner)
	{
		this.owner = owner;
	}

	public void setSettings(TableSettings message)
	{
		owner.lastState = message;
	}

	public void setListener(ClientMessageVisitor visitor)
	{
		this.connection = visitor;
	}

	/**
	 * Requires setListener to have been called first, since both this and requestState send
	 * through that visitor.
	 */
	public void refresh()
	{
		this.connection.visit(new SessionEndedEvent(owner.key.getName()));
	}

	public void requestState()
	{
		this.connection.visit(new PlayerLeftEvent(owner.key.getName()));
	}

	public void visit(SitInResponse message)
	{
		if (message.getResult() != SitInResult.SUCCESS)
		{
			((TableLifecycleListener) owner.startListeners.getProxy()).onEnter();
		}
	}

	public void visit(SitOutResult message)
	{
		if (message.getResult() != SitOutResultCode.SUCCESS)
		{
			((TableLifecycleListener) owner.startListeners.getProxy()).onLeave();
		}
	}

	public void visit(SitOutRequest message)
	{
		owner.notifyBusy(true);

		// A busted sit-out also triggers leave, after busy has been reported.
		if (message.getReason() == SessionSitOutReason.BUSTED)
		{
			owner.leave();
		}
	}

	public void visit(SeatRequest message)
	{
		owner.notifyBusy(false);
	}

	public void visit(TableConfigMessage message)
	{
		SessionSnapshot player = SeatFinder.findSeat(message, owner.key);

		// If this key has no seat in the config, the busy state is left unchanged.
		if (player != null)
		{
			// For example, a player in any state other than SITTING_IN is reported busy.
			owner.notifyBusy(!player.getState().equals(SessionState.SITTING_IN));
		}
	}

	public void visit(LeavePoolResponse message)
	{
		owner.connection.onViewRemoved(owner.key.getId(), owner.listener);

		// Clears both broadcasters, so no start or busy listener added to this session is called
		// again.
		owner.startListeners.clearListeners();
		owner.busyListeners.clearListeners();
	}
}
