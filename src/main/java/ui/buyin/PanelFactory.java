/*
 * Builds the tournament info objects that a buy-in dialog shows, from either a GameStrategy or a
 * live Tournament, and fixes which event sink refreshes each one. Seats get a NoOpWatcher, so they
 * never refresh on their own. Buy-ins watch the tournament's running state through SessionWatcher
 * or the list selection through SelectionWatcher.
 */
package ui.buyin;

import app.game.model.GameStrategy;
import app.table.GameRules;
import app.table.Tournament;
import tournament.ConfiguredTournamentInfo;
import tournament.NamedTournamentInfo;

public class PanelFactory
{
	/**
	 * Takes the ready flag from strategy.isAnnounced(), where the Tournament overload takes it as
	 * an argument.
	 */
	public ConfiguredTournamentInfo createSeat(final GameStrategy strategy, final Runnable callback) {
		return new ConfiguredTournamentInfo(strategy.getBuyInCredits(), strategy.getFeeCredits(), strategy.getLabel(), strategy.isAnnounced(), strategy.isFinished(), strategy.getRowKey().getId(),
				callback, strategy.getWaitingListId(), new NoOpWatcher());
	}
	
	public ConfiguredTournamentInfo createSeat(Tournament table, boolean ready, Runnable callback)
	{
		return new ConfiguredTournamentInfo(table.getBuyIn(), table.getFeeAmount(), table.getLabel(),
				ready, table.isFinished(), table.getMyPlayerId(), callback, table.getWaitingListId(), new NoOpWatcher());
	}

	public NamedTournamentInfo createBuyIn(Tournament table, boolean ready, Runnable callback)
	{
		// Identified by the session's numeric id rather than the player id used for seats.
		return new NamedTournamentInfo(table.getBuyIn(), table.getFeeAmount(), table.getLabel(),
				ready, table.isFinished(), table.getSessionId().getNumericId(), callback, table.getName(),
				new SessionWatcher(table));
	}

	/**
	 * The SelectionWatcher follows list's selected row and compares isAvailable for this
	 * strategy's row key.
	 */
	public NamedTournamentInfo createBuyIn(GameRules list, GameStrategy strategy, Runnable callback)
	{
		return new NamedTournamentInfo(strategy.getBuyInCredits(), strategy.getFeeCredits(), strategy.getLabel(), strategy.isAnnounced(), strategy.isFinished(), strategy.getRowKey().getId(),
				callback, strategy.getName(), new SelectionWatcher(list, strategy));
	}
}
