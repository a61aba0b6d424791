/*
 * Event sink that watches one row of a GameRules list: isScheduled reports that row's
 * availability, and schedule registers a SelectionListener that fires the callback on changes.
 */
package ui.buyin;

import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;
import app.table.GameRules;
import tournament.TournamentEventSink;

class SelectionWatcher implements TournamentEventSink
{
	private GameRules table;
	private RowKey settings;
	private SelectionListener listener;
	boolean available;

	SelectionWatcher(GameRules table, GameStrategy strategy)
	{
		this.table = table;
		this.settings = strategy.getRowKey();
	}

	@Override
	public void schedule(Runnable listener)
	{
		// schedule must not be called again before cancel().
		assert this.listener == null;
		// The snapshot that SelectionListener compares against.
		available = isScheduled();
		this.listener = new SelectionListener(this, listener);
		this.table.addListener(this.listener);
	}

	@Override
	public void cancel()
	{
		if (listener != null)
		{
			table.removeListener(listener);
			listener = null;
		}
	}

	@Override
	public boolean isScheduled()
	{
		return table.getEntry(settings).isAvailable();
	}
}
