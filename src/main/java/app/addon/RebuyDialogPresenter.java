/*
 * Presents the rebuy dialog. It builds an AddonView and a RebuyController for the same tournament,
 * then fills the view's texts and commands from the controller's current RebuyBaseState. It maps
 * the command strings coming back from the view to decline or cancel actions. A Swing timer with a
 * 300 ms delay runs only while the dialog is active and calls updateCountdown on each tick. The
 * controller serves as both presenter and controller, so getPresenter2 and getController return
 * the same object.
 */
package app.addon;

import app.messages.LocalizationKey;
import app.rebuy.phase.RebuyBaseState;
import app.table.Tournament;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import app.view.StringListener;
import app.view.VisibilityListener;
import clock.Clock;
import poker.game.GameTableListener;
import table.TableContext;

import javax.swing.Timer;

public class RebuyDialogPresenter extends BaseRebuyDialog implements StringListener, AddonCallback {

	/**
	 * Timer used to periodically refresh the countdown gauge
	 */
	private Timer refreshTimer;

	/**
	 * Clock read when computing the remaining rebuy countdown
	 */
	private Clock startingStack;

	public RebuyDialogPresenter(GameTableListener tableActionSender, Tournament game, TableContext tDetails) {
		super(game, tableActionSender, tDetails.getMessageFormatter());

		this.startingStack = tDetails.getClock();
		this.refreshTimer = new Timer(300, new RebuyTimerListener(this));

		setLayer(createRebuyView(tDetails.getAvatarSource().tableTemplate, tDetails.getComponentFactory()));
		setController(createRebuyController(tDetails));

		// A rebuy answer time already on the game is passed to the controller as the rebuy amount.
		// That confirms the rebuy only when the client player is the game's own player.
		if ((getGame() != null) && (getGame().getRebuyAnswerTime() != null)) {
			getRebuyController().selectRebuyAmount(getGame().getRebuyAnswerTime());	
		}
	}

	AddonView createRebuyView(TableTemplate template, ComponentFactory factory) {		
		return new AddonView(this, template, factory);
	}

	RebuyController createRebuyController(TableContext tDetails) {
		return new RebuyController(this, getGame(), tDetails);
	}

	public void setActive(boolean active) {
		super.setActive(active);

		// Stopping the timer on deactivation keeps updateCountdown from running for an inactive
		// dialog.
		if (active) {
			refreshTimer.start();
		} else {
			refreshTimer.stop();
		}
	}

	/**
	 * Re-renders from the controller's current state, then refreshes the rebuy cost line.
	 */
	public void dismiss() {
		updateDialog((RebuyBaseState)getRebuyController().getState());

		updateCost(CostType.REBUY_COST);
	}

	void updateDialog(RebuyBaseState costs) {
		this.getView2().setHeadline(this.getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_TITLE));
		this.getView2().setCost(this.getRebuyHeadline());

		this.getView2().setTitle(this.getCostCalculator().getRebuyCost().format());

		String wallet = this.getRebuyController().getRebuyInfo().getFee().format();
		String addonFeeNote = this.formatMessage(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_FEE, wallet);
		this.getView2().setInfo(addonFeeNote);
		this.getView2().setFeeNote("");
		this.getView2().setBuyText("");
		this.getView2().setRebuyInfo("");

		this.getView2().setRebuyCommand(RebuyAction.REQUEST_REBUY);
		// An offered rebuy is declined, which notifies the tournament; otherwise the dialog only
		// cancels locally.
		this.getView2().setCancelCommand(costs.isRebuyOffered() ? RebuyAction.DECLINE_REBUY : RebuyAction.CANCEL_REBUY);

		// Only a confirmed rebuy is pending; then the gauge runs and the cancel button means
		// leaving.
		if (costs.isRebuyPending()) {
			updateCountdown();

			this.getView2().setLimit(this.getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_MESSAGE_OUTOFCHIPS));
			this.getView2().setCancelButtonText(this.getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_DONT_REBUY_AND_LEAVE));
		} else {
			this.getView2().hideGauge();

			if (!this.getRebuyController().isStarted()) {
				this.getView2().setLimit(this.getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_MESSAGE_CHIPSADDEDAFTERHAND));
			} else {
				this.getView2().setLimit("");
			}

			this.getView2().setCancelButtonText(this.getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_CANCEL));
		}
	}

	void updateCountdown() {
		if (((RebuyBaseState)this.getRebuyController().getState()).isRebuyPending()) {
			// Progress is (total rebuy cost − clock millis) / rebuy chips. For example, a cost of
			// 60000 at clock 50000 against 20000 chips gives 10000 / 20000 = 0.5 and no hurry-up
			// text, which shows only below 8000.
			double currentChipAmount = (double) this.getRebuyController().getTotalRebuyCost() - this.startingStack.millis();
			double max = this.getRebuyController().getRebuyChips();

			this.setProgress(currentChipAmount / max);

			if (currentChipAmount < 8000) {
				this.getView2().setCostText(this.getMessages().format(LocalizationKey.TABLE_DIALOGS_REBUY_HURRY_UP));
			} else {
				this.getView2().setCostText("");
			}
		}
	}

	public RebuyController getRebuyController() {
		return (RebuyController)super.getPresenter2();
	}

	public void accept(String command) {
		// valueOf throws IllegalArgumentException for a string that names no RebuyAction; valid
		// commands other than these three are ignored.
		switch (RebuyAction.valueOf(command)) {
			case REQUEST_REBUY:
				onRebuy();
				break;

			case CANCEL_REBUY:
				cancelRebuy();
				break;

			case DECLINE_REBUY:
				declineRebuy();
				break;

			default:
				break;
		}
	}

	/**
	 * Sends the decline with the session id before disabling and closing the local rebuy.
	 */
	private void declineRebuy() {
		getTournament().sendDecline(getGame().getSessionId());
		getRebuyController().setRebuyEnabled(false);
		getRebuyController().dispose();
	}

	private void cancelRebuy() {
		getRebuyController().setRebuyEnabled(false);
		getRebuyController().dispose();
	}

	public void refresh() {

	}

	@Override
	public RebuyPresenter getPresenter2() {
		return getRebuyController();
	}

	@Override
	public VisibilityListener getController() {
		return getRebuyController();
	}
}
