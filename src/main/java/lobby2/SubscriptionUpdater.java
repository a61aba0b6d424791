/*
 * Each subscription notice prunes the table list given at construction down to the strategies some
 * registered lobby is subscribed to, through the manager's filterTables.
 */
package lobby2;

import app.table.GameRules;

import java.util.Set;

public class SubscriptionUpdater implements SubscriptionListener {

	private final LobbySubscriptionManager subscriptions;
	private final GameRules tableList;

	public SubscriptionUpdater(LobbySubscriptionManager subscriptions, GameRules tableList) {
		this.subscriptions = subscriptions;
		this.tableList = tableList;
	}

	@Override
	public void onSubscribed(Set r) {
		subscriptions.filterTables(tableList);	
	}

}
