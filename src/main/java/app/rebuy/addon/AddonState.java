/*
 * Default addon state: cancelling returns to idle and disables the addon, requesting moves to the
 * requested state, and every other hook does nothing. The RebuyState hooks cast the container to
 * AddonPresenter, so any other RebuyPresenter passed in throws ClassCastException.
 */
package app.rebuy.addon;

import app.addon.AddonPresenter;
import app.addon.RebuyPresenter;
import app.rebuy.state.RebuyState;

public class AddonState implements RebuyState {

	public void cancelAddon(AddonPresenter container) {
		container.setState(new AddonIdleState());
		container.setAddonEnabled(false); 
	}
	
	public void requestAddon(AddonPresenter container) {
		container.setState(new AddonRequestedState());
	}
	
	public void enterAddon(AddonPresenter container) {
		/* no-op by default */
	}

	public void completeAddon(AddonPresenter container) {
		/* no-op by default */
	}
	
	public boolean isAddonOffered() {
		return false;
	}
	
	public boolean isActive() {
		return false;
	}
	
	public void updateAddon(AddonPresenter container) {
		/* no-op by default */
	}

	
	public void exitAddon(AddonPresenter container) {
		/* no-op by default */
	}

	public void exit(RebuyPresenter container) {
		exitAddon((AddonPresenter) container);
	}

	public void update(RebuyPresenter container) {
		updateAddon((AddonPresenter) container);
	}

	public void enter(RebuyPresenter container) {
		enterAddon((AddonPresenter) container);
	}
}
