package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import messaging.ContextMessage;

/**
 * Abstract super class handler that looks up a table by the context of a
 * message.
 */
public abstract class PlayerLookupHandler
		extends
			TableAction {

	public PlayerLookupHandler(TableRegistry registry) {
		super(registry);
	}

	/**
	 * Looks up the table for the message's context through the registry.
	 */
	protected Table findTable(ContextMessage source) {
		return getTable().getTable(source.getContext());		
	}

}
