/*
 * Passes each amount change to the table listener as a bet, for the table the session holds at the
 * time of the call.
 */
package app.buyin;

import credits.Credits;
import poker.game.GameTableListener;
import table.TableContext;

public class Dispatcher implements AmountListener {
	private final GameTableListener store;
	private final TableContext session;
	public Dispatcher( GameTableListener store, TableContext session) {
		this.store=store;
		this.session= session;
	}

	@Override
	public void onAmountChanged(Credits amount) {
		// The table is looked up on every call rather than stored.
		store.onPlayerBet(session.getTable(), amount);

	}

}
