package app.breaks;

import listeners.TableAdapter;

/**
 * Every tick detaches the owning controller from all of its event sources.
 */
class RefreshTask extends TableAdapter {

    final TableBreakController owner;

    RefreshTask(TableBreakController owner) {
        this.owner = owner;
    }


    @Override
    public void onTick() {
        owner.unregisterListeners();
    }

}
