/*
 * Keeps one LobbySubscriptions per LobbyId, plus the session of the table the user is seated at.
 * Table actions become messages sent to a table's session. Lobby actions look up the registered
 * LobbySubscriptions and fail a state check if that lobby was never registered. filterTables
 * prunes a table list to strategies still subscribed by some lobby, and dispose stops every
 * registered lobby.
 */
package lobby2;

import app.job.SessionId;
import app.lobby4.LobbyId;
import app.lobby5.LobbySubscriptions;
import app.session2.Disposable;
import app.table.GameRules;
import app.table.Tournament;
import app.util.Preconditions;
import app.game.model.GameStrategy;
import lobby3.LobbySubscription;
import message2.CloseMessage;
import message2.CounterMessage;
import message2.IntMessage;
import messaging.MessageBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LobbySubscriptionManager implements Disposable  {

	private MessageBus eventBus;
	/**
	 * Keyed by LobbyId; registering the same id again replaces the earlier LobbySubscriptions.
	 */
	private Map lobbySubscriptions;
	/**
	 * Session of the table last seated through takeSeat; it is null when there is none.
	 */
	private SessionId currentTable;
	
	public LobbySubscriptionManager(MessageBus eventBus) {
		this.eventBus = eventBus;
		lobbySubscriptions = new HashMap();
		currentTable = null;
	}

	public void registerLobby(LobbyId id, LobbySubscriptions subscriptions) {
		lobbySubscriptions.put(id, subscriptions);
		
	}

	public void sendTableQuery(int index, Tournament table) {
		IntMessage request = new IntMessage(index);
		eventBus.sendToSession(table.getSessionId(), request );	
	}

	public void takeSeat(int gameid, Tournament table) {
		// Only one seat is held at a time, e.g. seating at A and then at B sends a close to A,
		// then the counter message to B.
		if (hasCurrentTable())
			eventBus.sendToSession(currentTable, new CloseMessage());
		
		CounterMessage action = new CounterMessage(gameid );		
		eventBus.sendToSession(table.getSessionId(), action);
		currentTable = table.getSessionId();		
	}

	public void standUp(Tournament table) {
		if (table != null && table.getStatus().isStandable()) { 
			CloseMessage request = new CloseMessage();	
			eventBus.sendToSession(table.getSessionId(), request);
		}
		// Cleared even when no close is sent, for instance for a null or non-standable table, and
		// even if the given table is not the current one.
		currentTable = null;
	}

	public void subscribeLobbyRows(LobbyId id, Set queries) {
		LobbySubscriptions subscriptions = (LobbySubscriptions) 
							lobbySubscriptions.get(id);
		Preconditions.checkState(subscriptions != null, 
							"didn't find a lobby subscription service matching: " + id);		
		subscriptions.subscribe(queries);
	}

	public void refreshLobby(LobbyId id) { 
		LobbySubscriptions subscriptions = (LobbySubscriptions) lobbySubscriptions.get(id);
		Preconditions.checkState(subscriptions != null, 
				"didn't find a lobby subscription service matching: " + id);
		
		subscriptions.resubscribe();
	}

	/**
	 * Keeps the strategies in their original order; with no registered lobbies, every strategy is
	 * dropped.
	 */
	public void filterTables(GameRules tableList) {
		List remaining = new ArrayList();
		for (GameStrategy g : tableList.getStrategies()) {
			// A strategy is kept only while a registered lobby is subscribed to its subscription.
			if (matchesAnySubscription(g.getSubscription())) {				
				remaining.add(g);
			}			
		}
		
		// The filtered array replaces the table list's strategies: the rows of dropped
		// subscriptions leave the lists, the subscribed ones stay.
		tableList.setStrategies((GameStrategy[])
				remaining.toArray(
						new GameStrategy[remaining.size()]
				)
		);		
	}

	private boolean matchesAnySubscription(LobbySubscription l) {
		Set subscriptions = lobbySubscriptions.entrySet();
		for (Map.Entry subscription : (Set<Map.Entry>) subscriptions) {
			if ((((LobbySubscriptions) subscription.getValue()).isSubscribed(l))) 
				return true;
		}
		return false;
	}

	private boolean hasCurrentTable() {
		return currentTable != null;
	}

	/**
	 * Compares id with the lobby id each LobbySubscriptions reports, not with its map key, and
	 * passivates every lobby that differs.
	 */
	public void pauseOtherLobbies(LobbyId id) {
		Collection lobbies = lobbySubscriptions.values();
		for (LobbySubscriptions subscriptions :  (Collection<LobbySubscriptions>) lobbies)  {
			if(!id.equals(subscriptions.getLobbyId())) {
				subscriptions.passivateAll();
			}
		}
	}

	@Override
	public void dispose() {
		Collection lobbies = lobbySubscriptions.values();
		for (LobbySubscriptions subscriptions :  (Collection<LobbySubscriptions>) lobbies)  {
			subscriptions.stop();
		}	
	}
}
