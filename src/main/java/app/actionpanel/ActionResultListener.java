/*
 * On each decision time, shows the button panel and registers a focus interest on the table that
 * ends at the decision's end time. ActionPanelPresenter.handleResult removes that interest later
 * by session id.
 */
package app.actionpanel;

import app.tournament.TournamentActionAdapter;
import app.focus.TimedFocusInterest;
import app.table.ActivityDecisionTime;

class ActionResultListener extends TournamentActionAdapter {
   final ActionPanelPresenter owner;

    ActionResultListener(ActionPanelPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDecisionTime(ActivityDecisionTime adt) {
        ((ActionButtonPanel)owner.getLayer()).setVisible(true);
        TimedFocusInterest tfi = new TimedFocusInterest(owner.gameContext.getTable(), adt.getEndTime());
        owner.resultSink.addInterest(tfi);
    }
}
