/*
 * When the buy-in flow closes without the client seated, reports a player as added to the
 * session's current table.
 */
package app.buyin;

import app.table.Table;
import poker.game.GameTableListener;
import table.TableContext;

public class RefreshTask extends NoOpBuyInListener {
		private final GameTableListener store;
		private final TableContext session;

		public RefreshTask(GameTableListener store, TableContext session) {
			this.store=store;
			this.session= session;
		}
		@Override
		public void onClosed() {
			Table table= session.getTable();
			// Skipped when the client is already seated at the table.
			if(!table.isClientSeated()){
				store.onPlayerAdded(table);
			}
		}
	}
