package app.game.action;

import app.job.SessionId;
import app.table.ConnectionStatus;
import app.table.Table;
import app.text.PlayerObjectMessage;
import app.table.TableRegistry;

/**
 * The connection of a table is back; its hand context is connected again.
 */
public class PlayerObjectAction extends TableAction {
    private final PlayerObjectMessage message;

    public PlayerObjectAction(PlayerObjectMessage message, TableRegistry registry) {
        super(registry);
        this.message = message;
    }

    @Override
    void execute() {
        Table table = getTable().getTable((SessionId) message.getPayload());
        table.getHandContext().setConnectionStatus(ConnectionStatus.connected());
    }
}
