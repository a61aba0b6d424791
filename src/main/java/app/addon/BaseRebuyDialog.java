/*
 * Base for rebuy-style dialog layers at z-order 40. It holds the tournament and the
 * GameTableListener used to send requests, and casts the generic controller and layer to
 * RebuyPresenter and AddonView. It renders the shared parts: the rebuy headline, the buy button
 * price and the gauge. Activation triggers dismiss so subclasses re-render, and dispose closes the
 * presenter's listeners.
 */
package app.addon;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.Tournament;
import app.view.ComponentHolder;
import app.view.PanelLayer;
import app.view.VisibilityListener;
import credits.Credits;
import poker.game.GameTableListener;

public abstract class BaseRebuyDialog extends PanelLayer {

    private GameTableListener tournament;
    private Tournament game;

    public BaseRebuyDialog(Tournament game, GameTableListener tournament, MessageFormatter messages) {
        super(true, ZORDER_40, messages);
        this.tournament = tournament;
        this.game = game;
    }

    Tournament getGame() {
        return game;
    }

    public RebuyPresenter getPresenter2() {
        return (RebuyPresenter) super.getController();
    }

    public AddonView getView2() {
        return (AddonView) super.getLayer();
    }

    /**
     * Sends the rebuy for the tournament session, then re-enters the current cost
     * state.
     */
    public void onRebuy() {
        tournament.sendRebuy(game.getSessionId());

        getPresenter2().refreshCosts();
    }

    protected void setProgress(double rate) {
        // Negative fractions are clamped to 0 before the gauge is shown; for example, -0.1 becomes
        // 0.
        if (rate < 0) {
            rate = 0;
        }
        getView2().setGauge(rate);
        getView2().showGauge();
    }

    CostCalculator getCostCalculator() {
        return getPresenter2().getCostCalculator();
    }

    String getRebuyHeadline() {
        // There are three headlines: -1 means unlimited, 0 means none left, and any other count is
        // shown along with the buy-in chips, for example 2 left at 1500 chips.
        int left = getPresenter2().getRebuysLeft();
        if (left == -1) {
            return formatMessage(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_UNLIMITED_HEADLINE, String.valueOf(getPresenter2().getBuyIn()));
        } else if (left == 0) {
            return formatMessage(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_NONE_LEFT_HEADLINE, String.valueOf(getPresenter2().getBuyIn()));
        } else {
            return formatMessage(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_HEADLINE, String.valueOf(getPresenter2().getBuyIn()), String.valueOf(left));
        }
    }

    void updateCost(CostType type) {
        // The started flag is set after a not-enough-funds failure. When set, an error shows and
        // the buy button is blocked; otherwise the error text is cleared.
        if (getPresenter2().isStarted()) {
            getView2().setTotal(getMessages().format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_NOT_ENOUGH_FUNDS));
            getView2().disableRebuy();
        } else {
            getView2().enableRebuy();
            getView2().setTotal("");
        }

        // The button label shows the price for the given cost type. UNDEFINED makes CostCalculator
        // throw.
        Credits cost = getCostCalculator().getCost(type);
        String text = formatMessage(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_BUY, cost.format());
        getView2().setRebuyButtonText(text);
    }

    @Override
    public void dispose() {
        getPresenter2().close();
    }

    @Override
    public void setActive(boolean activate) {
        super.setActive(activate);
        if (activate) {
            dismiss();
        }
    }

    GameTableListener getTournament() {
        return tournament;
    }

    @Override
    public ComponentHolder getLayer() {
        return getView2();
    }

    @Override
    public VisibilityListener getController() {
        return getPresenter2();
    }
}
