/*
 * Hooks each rebuy or addon state offers its presenter: activity, enter, update and exit.
 */
package app.rebuy.state;

import app.addon.RebuyPresenter;

public interface RebuyState {
	
	public boolean isActive();

	public void enter(RebuyPresenter container);

	public void update(RebuyPresenter container);
	
	public void exit(RebuyPresenter container);
	
}
