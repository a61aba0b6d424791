/*
 * Loads tournament details into the presenter whenever the lobby selection changes. The
 * constructor subscribes to the table manager's list events and to the lobby selection's text
 * events, and both paths end in loadSelected. For games flagged isIxdeBex or scheduled,
 * loadSelected looks up the strategy by the game's key and passes it to the presenter's
 * applyTableUpdate. Other games are ignored.
 */
package app.lobby7;

import app.events2.ListEvent;
import app.events2.ListEventListener;
import app.events2.ListEventType;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.lobby.tour.TournamentPresenter;
import app.lobby4.GameType;
import app.table.GameRules;
import app.table.LobbyManager;
import app.game.model.GameStrategy;

public class TournamentSelectionHandler implements ListEventListener, TextEventListener
{
	private LobbyManager model;

	private TournamentPresenter presenter;

	public TournamentSelectionHandler(LobbyManager model, TournamentPresenter presenter)
	{
		this.model = model;

		this.model.getTableManager().addListener(this);

		this.model.getLobbySelection().addTextEventListener(this);

		this.presenter = presenter;
	}

	@Override
	public void onListEvent(ListEvent event)
	{
		// Only selected-row changes load anything. Other list events are ignored.
		if (event.getType() == ListEventType.SELECTED_ROW_CHANGED)
		{
			loadSelected(event.getData());
		}
	}

	private void loadSelected(GameType tournament)
	{
		if (tournament.isIxdeBex() || tournament.isScheduled())
		{
			GameRules manager = model.getTableManager();
			
			// The strategy is looked up with the key the manager derives from the same game.
			GameStrategy currentTournament = manager.strategyFor(tournament, manager.keyFor(tournament));

			presenter.applyTableUpdate(currentTournament);
		}
	}

	@Override
	public void onTextEvent(TextEvent event)
	{
		// Text events carry no game, so the current sub view selection is reloaded instead.
		loadSelected(model.getLobbySelection().getSubView());
	}
}
