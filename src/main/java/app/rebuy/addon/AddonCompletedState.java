/*
 * Final addon state; completing the addon only notifies the presenter of a change.
 */
package app.rebuy.addon;

import app.addon.AddonPresenter;

public class AddonCompletedState extends AddonState {
	
	public void completeAddon(AddonPresenter container) {
		container.notifyChanged();
	}
	
}
