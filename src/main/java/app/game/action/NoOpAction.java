/*
 * Accepts a new player broadcast and does nothing with it, since execute is empty.
 */
package app.game.action;

import app.table.TableRegistry;
import poker.messages.NewPlayerBroadcast;

public class NoOpAction extends TableAction {
    public NoOpAction(NewPlayerBroadcast broadcast, TableRegistry gameTable){
        super(gameTable);
    }

    @Override
    public void execute() {

    }
}
