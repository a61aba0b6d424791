package app.eventtable;

import app.gameevents.GameEventAdapter;

/**
 * Forwards every game change to the panel's notifyController.
 */
class EventTableRefreshListener extends GameEventAdapter {
    final EventTablePanel panel;

    EventTableRefreshListener(EventTablePanel eventTablePanel) {
        super();
        this.panel = eventTablePanel;
    }

    @Override
    public void onGameChanged() {
        this.panel.notifyController();
    }
}
