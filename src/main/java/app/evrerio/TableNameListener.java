/*
 * Recomputes the tracker's rotation on every table name change; the new name is not used.
 */
package app.evrerio;

import adapters.TableNameAdapter;

class TableNameListener extends TableNameAdapter {
    final EvreRioTracker owner;
    TableNameListener(EvreRioTracker tracker) {
        this.owner = tracker;
    }

    public void onTableNameChanged(String breakString) {
        owner.updateRotation();
    }
}
