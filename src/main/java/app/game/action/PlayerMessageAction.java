package app.game.action;

import app.table.TableRegistry;
import app.text.PlayerMessage;

/**
 * Brings the window of the table named to the front.
 */
public class PlayerMessageAction extends TableAction {
    private final PlayerMessage message;

    public PlayerMessageAction(PlayerMessage message, TableRegistry registry) {
        super(registry);
        this.message = message;
    }

    @Override
    void execute() {
        getTable().getTable(message.getPlayer()).requestFocus();
    }
}
