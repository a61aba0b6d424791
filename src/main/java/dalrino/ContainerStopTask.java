/*
 * Game listener that StrobeGameManager.startGameAtTable adds to a table without a window. Its only
 * action, on refresh, drops the focus scheduler's interest in that table id.
 */
package dalrino;

import app.game2.NullGameListener;
import app.job.SessionId;

class ContainerStopTask extends NullGameListener {

    final SessionId tableId;
    final StrobeGameManager owner;

    ContainerStopTask(StrobeGameManager owner, SessionId tableId) {
        super();
        this.owner = owner;
        this.tableId = tableId;
    }

    @Override
    public void onRefresh() {
        owner.scheduler.removeInterest(tableId);
    }

}
