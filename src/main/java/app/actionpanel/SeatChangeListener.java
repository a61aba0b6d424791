/*
 * On each decision time, makes the controller's card area visible and rebuilds its cards from the
 * current pocket and swap lists.
 */
package app.actionpanel;

import app.tournament.TournamentActionAdapter;
import app.table.ActivityDecisionTime;

class SeatChangeListener extends TournamentActionAdapter {
    final ActionPanelController owner;

    SeatChangeListener(ActionPanelController owner) {
        this.owner = owner;
    }

    @Override
    public void onDecisionTime(ActivityDecisionTime ade) {
        ((CardArea)owner.getLayer()).setVisible(true);
        owner.dismiss();
    }
}
