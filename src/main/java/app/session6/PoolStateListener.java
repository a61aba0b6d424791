/*
 * Reacts to pool events for one ManagedSession. The first setSettings call starts a game through
 * the round joiner and attaches a DelayedReconnect, so the window's disposal disposes the owner.
 * Every call stores the settings and, if the player holds a buy-in value, gets or creates that
 * table and announces the join. Timeout messages join the table they name, and leave responses are
 * only logged.
 */
package app.session6;

import app.job.SessionId;
import app.logging.Log;
import app.visitor.ReserveEventListener;
import poker.model.LeavePoolResponse;
import poker.model.LeavePoolResult;
import poker.model.TimeoutMessage;
import poker.session.TablePlayer;
import poker.session.TableSettings;

class PoolStateListener extends ReserveEventListener
{
	private TableSettings lastState;
	final ManagedSession owner;

	PoolStateListener(ManagedSession owner)
	{
		this.owner = owner;
	}

	@Override
	public void setSettings(TableSettings settings)
	{
		// A null lastState marks the first settings received, so startGame runs once per listener.
		if (lastState == null)
		{
			owner.roundJoiner.startGame(owner.key, settings).addDecorator(new DelayedReconnect(this));
		}

		// Stored before applyState, which reads lastState rather than the argument.
		this.lastState = settings;

		applyState();
	}

	private void applyState()
	{
		// The player is looked up by the key's name; null means no such player is in these
		// settings, and nothing further is done.
		TablePlayer player = lastState.getPlayer(owner.key.getName());

		if (player == null)
		{
			if (Log.isDebug(owner))
			{
				owner.log.debug(owner, String.format("%s is no longer active. Should be closed.", owner.key));
			}

			return;
		}

		if (player.getBuyIn() != null)
		{
			if (Log.isDebug(owner))
			{
				owner.log.debug(owner, String.format("%s has round container: %s. Connecting to it.", owner.key, player.getBuyIn()));
			}

			// For example, a buy-in of 42 becomes SessionId.forTable(42), used for both the table
			// and the join notice.
			SessionId sessionId = SessionId.forTable(player.getBuyIn().longValue());

			owner.leaver.getOrCreateTable(sessionId, lastState, owner.key);

			owner.sessionFactory.onGameJoined(owner.key, sessionId, lastState.getGameType());
		}
		else
		{
			if (Log.isDebug(owner))
			{
				owner.log.debug(owner, String.format("%s has no round container. Show pool table.", owner.key));
			}
		}
	}

	@Override
	public void visit(TimeoutMessage timeoutMessage)
	{
		if (Log.isDebug(owner))
		{
			owner.log.debug(owner, String.format("%s received next round game container id: %s. Connecting to it.", owner.key, timeoutMessage.getTimeoutMillis()));
		}

		// Requires setSettings to have run earlier, since lastState is passed on and its game type
		// is read.
		SessionId sessionId = SessionId.forTable(timeoutMessage.getTimeoutMillis());

		owner.roundJoiner.startGameAtTable(owner.key, lastState, sessionId);

		owner.sessionFactory.onGameJoined(owner.key, sessionId, lastState.getGameType());
	}

	@Override
	public void visit(LeavePoolResponse response)
	{
		if (!response.getResult().equals(LeavePoolResult.SUCCESS))
		{
			if (Log.isError(owner))
			{
				owner.log.warn(this, String.format("%s received unexpected response when trying to leave pool: %s", owner.key, response.getResult()));
			}
		}
		else
		{
			if (Log.isDebug(owner))
			{
				owner.log.debug(this, owner.key + " left.");
			}
		}
	}

}
