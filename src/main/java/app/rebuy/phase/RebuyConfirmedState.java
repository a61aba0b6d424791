/*
 * Available state for a confirmed rebuy: offered and pending, so the dialog runs its countdown.
 * Entering the rebuy again only sets started, and enter or reset moves to awaiting.
 */
package app.rebuy.phase;

import app.addon.RebuyController;
import app.addon.RebuyPresenter;

public class RebuyConfirmedState extends RebuyAvailableState {
	
	public boolean isRebuyOffered() {
		return true;
	}
	
	public boolean isRebuyPending() {
		return true;
	}

	public void enterRebuy(RebuyController controller) {
		controller.setStarted(true);
	}

	public void resetRebuy(RebuyController controller) {
		controller.setState(new RebuyAwaitingState());
	}
	
	public void enter(RebuyPresenter container) {
		resetRebuy((RebuyController) container);
	}
}
