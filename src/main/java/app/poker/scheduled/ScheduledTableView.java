/*
 * Follows the same lobby flow as the sit-and-go view, but for scheduled real-money tournaments.
 * The panel is initialised, hidden and installed as the layer, then the view registers with the
 * ConnectionManager; dispose unregisters it. onResult looks each session id up in the
 * TableRegistry and reports eligible tables as added, and navigate reports them as removed, label
 * before name.
 */
package app.poker.scheduled;

import skin.AvatarSource;

import app.job.SessionId;

import app.lobby4.GameMode;

import app.lobby4.GameType;

import app.messages.MessageFormatter;

import app.navigation.TournamentNavigator;

import app.table.LobbySelection;

import app.table.TableRegistry;

import app.table.Tournament;

import app.tournament3.TournamentListener;

import app.view.PanelController;

import app.view.StringListener;

import connection2.ConnectionManager;

import connection2.ResultListener;

import ui.table4.LobbyViewBase;

import ui.table4.TableViewPanel;

public class ScheduledTableView extends LobbyViewBase implements ResultListener, StringListener, TournamentNavigator {
	private TournamentListener sink;
	private TableRegistry playerRegistry;
	private ConnectionManager registry;

	public ScheduledTableView(TableViewPanel tablePanel, AvatarSource avatarSource,
							  MessageFormatter textSource, LobbySelection lobbySelection,
							  TournamentListener sink, TableRegistry playerRegistry,
							  ConnectionManager registry) {
		super(textSource, lobbySelection, GameMode.SCHEDULED);
		this.sink = sink;
		this.playerRegistry = playerRegistry;
		this.registry = registry;
		setController(new PanelController());
		tablePanel.init(avatarSource);
		tablePanel.setVisible(false);

		setLayer(tablePanel);
		register();
	}

	private void register() {
		registry.addResultListener(this);
	}

	@Override public void dispose() {
		registry.removeResultListener(this);
	}

	/**
	 * The looked-up table must be a Tournament or null, as it is cast before the null check in
	 * isEligible.
	 */
	@Override public void onResult(SessionId structure) {
		Tournament table = (Tournament) playerRegistry.getAbstractTable(structure);
		if (isEligible(table)) {
			String tableId = table.getName();
			String tableLabel = table.getLabel();
			this.sink.onTournamentAdded(structure, tableLabel, tableId);
		}
	}

	@Override public boolean canHandle(Tournament table) {
		return isEligible(table);
	}

	@Override public void navigate(Tournament table) {
		if (isEligible(table)) {
			String tableName = table.getName();
			String tableLabel = table.getLabel();
			this.sink.onTournamentRemoved(table.getSessionId(), tableLabel, tableName);
		}
	}

	/**
	 * The command text is not read: every call selects SCHEDULED_REAL.
	 */
	@Override public void accept(String command) {
		tableModel.setSubView(GameType.SCHEDULED_REAL);
	}

	/**
	 * A table must be non-null, scheduled and real money. For example, a scheduled play-money
	 * table yields false, so no event fires.
	 */
	private boolean isEligible(Tournament table) {
		return table != null && table.isScheduled() && table.getMonetaryType().isRealMoney();
	}
}
