package app.callback;

import app.navigation.NavigationController;

/**
 * Runnable that refreshes every view of the given navigation controller when run.
 */
public class ActionRunner implements Runnable {

	private final NavigationController target;

	public ActionRunner(NavigationController target) {
		this.target = target;
	}

	@Override
	public void run() {
		target.refreshAll();
	}
}
