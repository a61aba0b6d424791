package app.buyin;

import app.reserve.ReserveMoneyOptions;
import app.tournament.TournamentActionAdapter;

/**
 * Relays table events to the presenter. Both range events reset the range and reopen the dialog.
 */
class PresenterBridgeListener extends TournamentActionAdapter {
    final TableBuyInPresenter presenter;

    PresenterBridgeListener(TableBuyInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRangeChanged(ReserveMoneyOptions chips) {
        presenter.setChipRange(chips);
    }

    @Override
    public void onRangeUpdated(ReserveMoneyOptions range) {
        presenter.setChipRange(range);
    }
}
