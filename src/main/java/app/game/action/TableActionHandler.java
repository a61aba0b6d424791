package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import messaging.ContextMessage;

/**
 * Base for the actions of tournament messages: the message names the tournament's session, and
 * handle() applies it to that tournament. Subclasses override handle(), or execute() itself.
 */
public abstract class TableActionHandler extends TableAction {

    public TableActionHandler(TableRegistry registry) {
        super(registry);
    }

    @Override
    void execute() {
        handle();
    }

    void handle() {
    }

    /**
     * The tournament the message's session belongs to.
     */
    protected Tournament getTournament(ContextMessage message) {
        return (Tournament) getTable().getAbstractTable(message.getContext());
    }
}
