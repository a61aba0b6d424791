/*
 * Dialog for the tournament add-on, which can be combined with a rebuy. The view sends RebuyAction
 * names to accept, and accept drives the AddonPresenter. Requests go out through the
 * GameTableListener, and updateView re-renders the headline, the rebuy fields and the cost. While
 * the dialog is active, a 300 ms Swing timer calls onTick to move the countdown gauge.
 */
package app.addon;

import javax.swing.Timer;

import app.logging.Log;
import app.messages.LocalizationKey;
import app.rebuy.addon.AddonState;
import app.table.Tournament;
import credits.Credits;
import app.view.StringListener;
import app.view.VisibilityListener;
import poker.game.GameTableListener;
import table.TableContext;

public class AddonDialog extends BaseRebuyDialog implements StringListener, AddonCallback {

    /**
     * Fires on the event dispatch thread every 300 ms through PollTimerListener. Only setActive
     * starts or stops it.
     */
    private Timer pollTimer = new Timer(300, new PollTimerListener(this));

    public AddonDialog(GameTableListener listener, TableContext context) {
        super((Tournament) context.getTable().getVariant(), listener, context.getMessageFormatter());
        setLayer(new AddonView(this, context.getAvatarSource().tableTemplate, context.getComponentFactory()));
        setController(createPresenter(context));
    }

    AddonPresenter createPresenter(TableContext context) {
        return new AddonPresenter(this, getGame(), this, context);
    }

    @Override
    public void setActive(boolean activate) {
        // The base class calls dismiss on activation, which re-renders the view before the timer
        // starts ticking.
        super.setActive(activate);
        if (activate) {
            pollTimer.start();
        } else {
            pollTimer.stop();
        }
    }

    @Override
    public void notifyController() {
        getView2().setVisible(false);
    }

    @Override
    public void dismiss() {
        updateView();
    }

    /**
     * Sends the add-on request, then cancels the add-on and marks it as waiting.
     */
    @Override
    public void refresh() {
        getTournament().sendAddon(getGame().getSessionId());

        // This is the presenter's dispose, not the dialog's, so the presenter's listeners stay
        // registered.
        getPresenter().dispose();
    }

    public AddonPresenter getPresenter() {
        return (AddonPresenter) super.getPresenter2();
    }

    @Override
    public RebuyPresenter getPresenter2() {
        return getPresenter();
    }

    @Override
    public VisibilityListener getController() {
        return getPresenter();
    }

    @Override
    public void accept(String action) {
        // valueOf throws IllegalArgumentException for a string that names no RebuyAction. The
        // default branch therefore only logs constants that this switch does not handle, such as
        // the CANCEL_REBUY and REQUEST_REBUY commands the view starts with.
        switch (RebuyAction.valueOf(action)) {
            case SELECT_REBUY:
                getPresenter().setSelected(true);
                break;
            case DESELECT_REBUY:
                getPresenter().setSelected(false);
                break;
            case CANCEL_ADDON:
                getPresenter().stop();
                getPresenter().setVisible(false);
                break;
            case REQUEST_ADDON:
                refresh();
                getPresenter().setVisible(false);
                break;
            case REQUEST_ADDON_AND_REBUY:
                requestAddonOrRebuy();
                getPresenter().setVisible(false);
                break;
            default:
                Log.getInstance().warn("Unknown action in AddonDialogPresenter: " + action);
        }
    }

    /**
     * With the rebuy box ticked, the rebuy is sent instead of the add-on request. Otherwise only
     * the add-on request goes out.
     */
    private void requestAddonOrRebuy() {
        if (getPresenter().isSelected()) {
            onRebuy();
        } else {
            refresh();
        }
    }

    void onTick() {
        // The gauge fraction is the add-on timer's remaining time divided by the add-on's end
        // time. For example, 15000 remaining of 60000 gives 0.25. setProgress clamps negative
        // values to 0.
        if (((AddonState) getPresenter().getState()).isAddonOffered()) {
            double rate = (double) getPresenter().getAmount() / (double) getPresenter().getAddonState().getEndTime();
            setProgress(rate);
        } else {
            getView2().hideGauge();
        }
    }

    void updateView() {
        boolean available = getPresenter().isAvailable();
        // The combined price applies only when the box is ticked and a rebuy is available right
        // now. Otherwise the add-on price alone is used.
        CostType type = (getPresenter().isSelected() && available) ? CostType.REBUY_AND_ADDON_COST : CostType.ADDON_COST;

        updateHeadline();
        updateButtons(available);
        updateCost(type);
    }

    protected void updateButtons(boolean available) {
        if (available) updateRebuyFee();
        else clearFields();
    }

    void updateHeadline() {
        // The formatted headline goes out through setCost and the add-on cost through setTitle.
        // The view maps each of these to its own label.
        String headline = formatMessage(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_ADDON_HEADLINE, String.valueOf(getPresenter().getRemaining()));

        getView2().setHeadline(formatMessage(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_ADDON_TITLE));
        getView2().setCost(headline);
        getView2().setTitle(getCostCalculator().getAddonCost().format());
        // A tournament without an add-on has no add-on cost: it counts as zero, as in CostCalculator.
        Credits addonCost = getPresenter().getAddonCost();
        String rebuyFee = (addonCost == null ? Credits.ZERO : addonCost).format();
        String info = formatMessage(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_FEE, rebuyFee);
        getView2().setInfo(info);
        // Sets the buy button to a plain add-on request and the cancel button to cancel the
        // add-on. updateRebuyFee, which runs afterwards, may switch the buy button to the combined
        // request.
        getView2().setRebuyCommand(RebuyAction.REQUEST_ADDON);
        showCancel();
        onTick(); // update timer
    }

    void updateRebuyFee() {
        getView2().setFeeNote(getRebuyHeadline());
        getView2().setBuyText(getCostCalculator().getRebuyCost().format());
        String info = formatMessage(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_FEE, getPresenter().getRebuyInfo().getFee().format());
        getView2().setRebuyInfo(info);
        getView2().setRebuyCommand(RebuyAction.REQUEST_ADDON_AND_REBUY);
    }

    void clearFields() {
        getView2().setFeeNote("");
        getView2().setBuyText("");
        getView2().setRebuyInfo("");
    }

    void showCancel() {
        getView2().setCancelCommand(RebuyAction.CANCEL_ADDON);
        getView2().setCancelButtonText(getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_CANCEL));
    }
}
