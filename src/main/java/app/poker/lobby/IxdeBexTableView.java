/*
 * Presents sit-and-go, real-money tournaments in the lobby and relays them to a
 * TournamentListener. The constructor sets up the table panel and registers the view with the
 * ConnectionManager as a result listener, and dispose removes it again. Each result's session id
 * is resolved through the TableRegistry. Tables that pass isEligible are reported as added, and
 * navigate reports eligible tables as removed; both pass the label before the name. accept
 * switches the table model's sub-view by game name.
 */
package app.poker.lobby;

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

public class IxdeBexTableView extends LobbyViewBase implements ResultListener, StringListener, TournamentNavigator {
	private TableRegistry playerRegistry;
	private TournamentListener eventSink;
	private ConnectionManager registry;

	public IxdeBexTableView(MessageFormatter textSource, AvatarSource avatarSource, LobbySelection selection, TableRegistry playerRegistry, TournamentListener eventSink, ConnectionManager registry, TableViewPanel tablePanel) {
		super(textSource, selection, GameMode.SIT_AND_GO);
		this.playerRegistry = playerRegistry;
		this.eventSink = eventSink;
		this.registry = registry;
		setController(new PanelController());
		tablePanel.init(avatarSource);
		tablePanel.setVisible(false);
		setLayer(tablePanel);
		// Registration comes last, once playerRegistry and eventSink, which onResult reads, are
		// already set.
		register();
	}

	private void register() {
		registry.addResultListener(this);
	}

	private void unregister() {
		registry.removeResultListener(this);
	}

	@Override public void dispose() {
		unregister();
	}

	@Override public void accept(String name) {
		// Each plain name selects the waiting sub-view and its "_RUNNING" form selects the running
		// one, so "omaha_RUNNING" gives SNG_RUNNING_REAL_OMAHA; any other name leaves the sub-view
		// unchanged.
		if (name.equals("texas")) {
			tableModel.setSubView(GameType.SNG_WAITING_REAL_TEXAS);
		} else if (name.equals("texas_RUNNING")) {
			tableModel.setSubView(GameType.SNG_RUNNING_REAL_TEXAS);
		} else if (name.equals("omaha")) {
			tableModel.setSubView(GameType.SNG_WAITING_REAL_OMAHA);
		} else if (name.equals("omaha_RUNNING")) {
			tableModel.setSubView(GameType.SNG_RUNNING_REAL_OMAHA);
		} else if (name.equals("5cd")) {
			tableModel.setSubView(GameType.SNG_WAITING_REAL_5CD);
		} else if (name.equals("5cd_RUNNING")) {
			tableModel.setSubView(GameType.SNG_RUNNING_REAL_5CD);
		} else if (name.equals("7cs")) {
			tableModel.setSubView(GameType.SNG_WAITING_REAL_7CS);
		} else if (name.equals("7cs_RUNNING")) {
			tableModel.setSubView(GameType.SNG_RUNNING_REAL_7CS);
		}
	}

	@Override public void onResult(SessionId structure) {
		// The registry entry must be a Tournament or null, because it is cast before the check. A
		// null or ineligible table produces no event.
		Tournament table = (Tournament) playerRegistry.getAbstractTable(structure);
		if (isEligible(table)) {
			String tableLabel = table.getLabel();
			String tableName = table.getName();
			eventSink.onTournamentAdded(structure, tableLabel, tableName);
		}
	}

	@Override public boolean canHandle(Tournament table) {
		return isEligible(table);
	}

	@Override public void navigate(Tournament table) {
		if (isEligible(table)) {
			String tableLabel = table.getLabel();
			String tableName = table.getName();
			eventSink.onTournamentRemoved(table.getSessionId(), tableLabel, tableName);
		}
	}

	/**
	 * The null check comes first, so canHandle, navigate and onResult all accept a null table and
	 * return false or do nothing.
	 */
	private boolean isEligible(Tournament table) {
		return table != null && table.isSitAndGo() && table.getMonetaryType().isRealMoney();
	}
}
