/*
 * Starts tournaments through a buy-in PanelFactory that it creates itself. Each start overload
 * first publishes an event on the table manager identifying the tournament, then asks the launcher
 * for a seat (waiting-list games) or a buy-in (scheduled games) and returns the resulting
 * TournamentInfo. The GameStrategy overload tests isIxdeBex first, and the Tournament overloads
 * test isSitAndGo first. Anything else fails the assertion when assertions are enabled, and
 * otherwise returns TournamentInfo.NULL_INFO.
 */
package app.lobby7;

import app.table.LobbyManager;
import app.table.Tournament;
import concurrent.noop.NoOpRunnable;
import app.game.model.GameStrategy;
import waitinglist.WaitingListId;
import tournament.TournamentInfo;
import tournament.TournamentKey;
import ui.buyin.PanelFactory;

public class TournamentStarter
{
	private final LobbyManager context;

	private final PanelFactory launcher;

	public TournamentStarter(LobbyManager context)
	{
		super();

		this.context = context;

		launcher = new PanelFactory();
	}

	/**
	 * Sit-and-go is checked first, so a strategy that is both scheduled and sit-and-go is launched
	 * as sit-and-go (by its waiting list). The event is published before the launcher runs.
	 */
	public TournamentInfo start(GameStrategy strategy, Runnable loading)
	{
		if (strategy.isIxdeBex())
		{
			publishEvent(strategy.getWaitingListId());

			return launcher.createSeat(strategy, loading);
		}
		else if (strategy.isScheduled())
		{
			// A scheduled strategy is identified by its tournament id.
			publishEvent(new TournamentKey(strategy.getTournamentId()));

			return launcher.createBuyIn(context.getTableManager(), strategy, loading);
		}

		assert false : "Tournament is neither Scheduled nor IxdeBex";

		return TournamentInfo.NULL_INFO;
	}
	
	public TournamentInfo start(Tournament tournament, boolean visible)
	{
		// Uses NoOpRunnable as the loading callback when the caller has none.
		return start(tournament, visible, NoOpRunnable.INSTANCE);
	}

	public TournamentInfo start(Tournament tournament, boolean visible, Runnable loading)
	{
		if (tournament.isSitAndGo() )
		{
			publishEvent(tournament.getWaitingListId());

			return launcher.createSeat(tournament, visible, loading);
		}
		else if (tournament.isScheduled() )
		{
			// A scheduled Tournament is identified by its name, not by an id.
			publishEvent(new TournamentKey(tournament.getName()));

			return launcher.createBuyIn(tournament, visible, loading);
		}

		assert false : "Tournament is neither Scheduled nor IxdeBex";

		return TournamentInfo.NULL_INFO;
	}

	private void publishEvent(WaitingListId waitingListId)
	{
		LobbyManager manager = context;

		// Both publishEvent overloads go through the table manager, and the argument type alone
		// picks the overload.
		manager.getTableManager().publishEvent(waitingListId);
	}

	private void publishEvent(TournamentKey tournamentKey)
	{
		LobbyManager manager = context;

		manager.getTableManager().publishEvent(tournamentKey);
	}
}
