package app.game.action;

import app.events.Holder;
import app.lobby4.LobbyListener;
import app.table.AbstractTable;
import app.table.Table;
import app.table.TableRegistry;
import app.text.NamedRequest;
import java.util.Collection;
import java.util.List;

/**
 * Distributes a named request to tables and the lobby listener according to
 * its update scope.
 */
public class ScopedUpdateHandler
		extends
			TableActionHandler {
	private final LobbyListener listener;
	private NamedRequest source;
	private UpdateScope scope;

	/**
	 * Constructor to build, and set the parameters of the broadcast.
	 * 
	 * @param request
	 *            The request to distribute.
	 * @param scope
	 *            The scope of the update.
	 */
	public ScopedUpdateHandler(
			NamedRequest request,
			UpdateScope scope,
			TableRegistry registry,
			LobbyListener listener) {
		super(registry);
		this.source = request;
		this.scope = scope;
		this.listener = listener;
	}

	@Override
	void handle() {
		// One holder is shared by every receiver of this update.
		Holder holder = new Holder(source);
		// With a target, the scope picks the receivers. TABLE reaches only the target table, not
		// the listener.
		if (source.getTarget() != null) {
			if (UpdateScope.TABLE.equals(scope)) {
				notifyTable(holder);
			} else if (UpdateScope.PARTITION.equals(scope)) {
				AbstractTable partition = getTable().getAbstractTable(
						source.getTarget());
				notifyPartition(partition, holder);
				notifyListener(holder);
			} else if (UpdateScope.APPLICATION.equals(scope)) {
				notifyAll(holder);
			}
		} else {
			// Without a target, only the listener can receive the update, so a TABLE scope reaches
			// no one.
			if (!UpdateScope.TABLE.equals(scope)) {
				notifyListener(holder);
			}
		}
	}

	/**
	 * Notifies every table of every partition, then the listener.
	 */
	void notifyAll(Holder holder) {
		// All tables are notified before the listener.
		for (AbstractTable partition : (Collection<AbstractTable>) getTable().getAllTables()) {
			notifyPartition(partition, holder);
		}
		notifyListener(holder);
	}

	/**
	 * This method informs the target table about the broadcast event.
	 */
	void notifyTable(Holder holder) {
		Table game = getTable().getTable(source.getTarget());
		notifyPlayer(game, holder);
	}

	/**
	 * Passes the update to the game of one table.
	 * 
	 * @param game
	 *            The table to update
	 * @param holder
	 *            The holder of the update data.
	 */
	void notifyPlayer(Table game, Holder holder) {
		game.getGame().handleUpdate(holder);
	}

	void notifyListener(Holder holder) {
		listener.onEvent(holder);
	}

	void notifyPartition(AbstractTable partition, final Holder holder) {
		if (partition != null) {
			for (Table game : (List<Table>) partition.getTables()) {
				notifyPlayer(game, holder);
			}
		}
	}
}
