/*
 * Rebuy state in which the rebuy is active. Update enables the controller's rebuy and exit
 * disables it, while enter and resetRebuy return to idle. It reports the rebuy as neither offered
 * nor pending.
 */
package app.rebuy.phase;

import app.addon.RebuyController;
import app.addon.RebuyPresenter;

public class RebuyAvailableState extends RebuyBaseState {
	
	public void resetRebuy(RebuyController controller) {
		controller.setState(new RebuyIdleState());
	}

	public boolean isActive() {
		return true;
	}
	
	public void enableRebuy(RebuyController controller) {
		controller.setRebuyEnabled(true);
	}

	public void disableRebuy(RebuyController controller) {
		controller.setRebuyEnabled(false);
	}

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
