/*
 * Tournament action adapter whose only override, onGameChanged, re-runs the owning
 * EventTablePanel's notifyController on each game change.
 */
package app.eventtable;

import app.tournament.TournamentActionAdapter;

class EventTableRefreshListener extends TournamentActionAdapter {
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
