/*
 * Keeps ValneNiaPanel in step with tournament action callbacks. A failed credits result or a
 * timeout makes it refresh its actions, and a close callback deactivates it. Successful results
 * are ignored.
 */
package app.table.seat2;

import app.tournament.TournamentActionAdapter;
import app.reserve.ReserveMoneyOptions;
import results.CreditsResult;

class TimeoutDialogListener extends TournamentActionAdapter {
    final ValneNiaPanel panel;

    TimeoutDialogListener(ValneNiaPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStateChanged(CreditsResult result) {
        if (!result.isSuccess()) {
            panel.refreshActions();
        }
    }

    @Override
    public void onTimeout() {
        panel.refreshActions();
    }

    @Override
    public void onClosed(ReserveMoneyOptions params) {
        panel.setActive(false);
    }
}
