/*
 * Addon state while a request is open. It reports the addon as offered and active, sets the
 * presenter's requested flag on update and clears it on exit. Entering the addon from here moves
 * to the completed state.
 */
package app.rebuy.addon;

import app.addon.AddonPresenter;
import app.addon.RebuyPresenter;

public class AddonRequestedState extends AddonState {

	public void enterAddon(AddonPresenter container) {
		container.setState(new AddonCompletedState());
	}
	
	public boolean isAddonOffered() {
		return true;
	}
	
	public boolean isActive() {
		return true;
	}
	
	public void updateAddon(AddonPresenter container) {
		container.setRequested(true);
	}

	
	public void exitAddon(AddonPresenter container) {
		container.setRequested(false);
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
