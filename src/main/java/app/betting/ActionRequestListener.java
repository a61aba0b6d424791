/*
 * Reacts when the table asks this client to act. It rebuilds the presenter's BettingModel from the
 * table and the new options, then makes the panel visible. It also registers a focus interest for
 * the table that lasts until the decision time ends.
 */
package app.betting;

import app.focus.TimedFocusInterest;
import app.tournament.TournamentActionAdapter;
import app.table.ActivityDecisionTime;
import app.table.Table;
import betting.BettingOptions;

class ActionRequestListener extends TournamentActionAdapter {
    final BettingPresenter presenter;

    ActionRequestListener(BettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged(ActivityDecisionTime time, BettingOptions options) {
        Table table = presenter.context.getTable();
        ((BettingModel) presenter.getController()).updateFromTable(table, options);
        ((BettingModel) presenter.getController()).setVisible(true);
        TimedFocusInterest interest = new TimedFocusInterest(table, time.getEndTime());
        presenter.focusHandler.addInterest(interest);
    }
}
