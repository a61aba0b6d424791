/*
 * Builds and owns the LobbySelection, GameRules and ConnectionTracker, plus one ListenerGroup for
 * each of the five lobby ids. ConnectionTracker calls notifyStart and notifyEnd, so listeners
 * registered through addListener are refreshed when their lobby connects and closed when it
 * disconnects.
 */
package app.table;

import app.bugreport.ReportManager;
import app.events2.Refreshable;
import app.game.rules.LobbySubscriptions;
import app.lobby4.LobbyId;
import java.util.HashMap;
import java.util.Map;

public class LobbyManager {
	private Map listenerMap;
	private LobbySelection lobbySelection;
	private GameRules tableManager;
	private ConnectionTracker connectionTracker;
	private TableRegistry repository;
	private ReportManager context;
	private LobbySubscriptions settings;

	public LobbyManager(TableRegistry repository, ReportManager context, LobbySubscriptions settings) {
		this.repository = repository;
		this.context=context;
		this.settings=settings;
		// Runs after the fields are assigned, because GameRules is built from settings, repository
		// and context.
		initialize();
	}

	public LobbySelection getLobbySelection() {
		return lobbySelection;
	}

	/**
	 * A lobby id with no group in listenerMap makes get return null, and the call throws
	 * NullPointerException.
	 */
	public void addListener(LobbyId lobbyId, Refreshable refresher) {
		((ListenerGroup) listenerMap.get(lobbyId)).addListener(refresher);
	}

	public void removeListener(LobbyId lobbyId, Refreshable refresher) {
		((ListenerGroup) listenerMap.get(lobbyId)).removeListener(refresher);
	}

	public void notifyStart(LobbyId lobbyId) {
		((ListenerGroup) listenerMap.get(lobbyId)).refresh();
	}

	public void notifyEnd(LobbyId lobbyid) {
		((ListenerGroup) listenerMap.get(lobbyid)).close();
	}

	public GameRules getTableManager() {
		return tableManager;
	}

	public ConnectionTracker getConnectionTracker() {
		return connectionTracker;
	}

	/**
	 * Calling this again replaces every component, which drops all registered listeners and resets
	 * all connection states.
	 */
	public void initialize() {
		lobbySelection = new LobbySelection(context);
		// listenerMap is created only after GameRules and ConnectionTracker, so their constructors
		// must not call addListener or the notify methods.
		tableManager = new GameRules(settings, repository, context,this);
		connectionTracker = new ConnectionTracker(this);
		listenerMap = new HashMap();
		listenerMap.put(LobbyId.QUICK_SEAT, new ListenerGroup());
		listenerMap.put(LobbyId.CASH_GAMES, new ListenerGroup());
		listenerMap.put(LobbyId.WAITING_LISTS, new ListenerGroup());
		listenerMap.put(LobbyId.SCHEDULED_TOURNAMENTS, new ListenerGroup());
		listenerMap.put(LobbyId.STROBE, new ListenerGroup());
	}
}
