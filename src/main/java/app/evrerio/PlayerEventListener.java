/*
 * Detaches the tracker's table listeners before the context switches tables and reattaches them
 * afterwards, so they follow the new table; removal is ignored.
 */
package app.evrerio;

import table.TableListener;

class PlayerEventListener implements TableListener {
    final EvreRioTracker owner;
    PlayerEventListener(EvreRioTracker tracker) {
        this.owner = tracker;
    }

    public void onBeforeTableChange() {
        owner.unregisterListeners();
    }

    public void onAfterTableChange() {
        owner.registerListeners();
    }

    public void onTableRemoved() {
    }
}
