/*
 * On an idle timeout indication, finds the table through tableOf and asks its game to show the
 * idle timeout notice.
 */
package app.game.action;

import app.table.TableRegistry;
import poker.messages.IdleTimeoutIndication;

public class TableSuspendAction extends TableIndicationAction {

    private IdleTimeoutIndication indication;

    public TableSuspendAction(IdleTimeoutIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    public void execute() {
        tableOf(indication).getGame().showIdleTimeout();
    }
}
