package app.game.action;

import app.table.Table;
import app.table.TableRegistry;
import messaging.ContextMessage;

/**
 * Base for the actions of messages addressed to one table: the message names the table's session.
 */
public abstract class TableIndicationAction extends TableAction {

    public TableIndicationAction(TableRegistry registry) {
        super(registry);
    }

    /**
     * The table the message's session belongs to.
     */
    protected Table tableOf(ContextMessage message) {
        return getTable().getTable(message.getContext());
    }
}
