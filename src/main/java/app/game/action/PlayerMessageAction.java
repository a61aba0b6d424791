package app.game.action;

import app.table.ConnectionStatus;
import app.table.Table;
import app.table.TableRegistry;
import app.text.PlayerMessage;

/**
 * The table's session gave up reconnecting: the table waits for the player's decision (retry or
 * leave), and its window comes to the front.
 */
public class PlayerMessageAction extends TableAction {
    private final PlayerMessage message;

    public PlayerMessageAction(PlayerMessage message, TableRegistry registry) {
        super(registry);
        this.message = message;
    }

    @Override
    void execute() {
        Table table = getTable().getTable(message.getSessionId());
        table.getHandContext().setConnectionStatus(ConnectionStatus.waitingForClientResponse());
        table.requestFocus();
    }
}
