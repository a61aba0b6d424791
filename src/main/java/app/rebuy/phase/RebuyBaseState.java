/*
 * Default rebuy state: inactive, neither offered nor pending, and with enable and disable doing
 * nothing. Confirming moves to the confirmed state; closing moves to idle and clears the started
 * flag; entering moves to available and sets the flag. Enter and reset go to idle. The RebuyState
 * hooks cast the container to RebuyController.
 */
package app.rebuy.phase;

import app.addon.RebuyController;
import app.addon.RebuyPresenter;
import app.rebuy.state.RebuyState;

public class RebuyBaseState implements RebuyState {
	
	public void resetRebuy(RebuyController controller) {
		controller.setState(new RebuyIdleState());
	}

	public boolean isActive() {
		return false;
	}
	
	public void confirmRebuy(RebuyController controller) {
		controller.setState(new RebuyConfirmedState());
	}

	public void enableRebuy(RebuyController controller) {
		/* no-op by default */
	}

	public void disableRebuy(RebuyController controller) {
		/* no-op by default */
	}

	public boolean isRebuyOffered() {
		return false;
	}

	public boolean isRebuyPending() {
		return false;
	}

	public void closeRebuy(RebuyController controller) {
		controller.setState(new RebuyIdleState());
		controller.setStarted(false);
	}

	public void enterRebuy(RebuyController controller) {
		controller.setStarted(true);
		controller.setState(new RebuyAvailableState());
	}
	
	/**
	 * Exit and update route to disableRebuy and enableRebuy, so subclasses override those methods
	 * instead.
	 */
	public void exit(RebuyPresenter container) {
		disableRebuy((RebuyController) container);
	}


	public void update(RebuyPresenter container) {
		enableRebuy((RebuyController) container);
	}

	public void enter(RebuyPresenter container) {
		resetRebuy((RebuyController) container);
	}
}
