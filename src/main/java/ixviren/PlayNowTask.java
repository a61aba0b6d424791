/*
 * Requests a quick seat for the presenter's current selections, then notifies its persistence
 * listeners.
 */
package ixviren;

/**
 * TorraTro task
 */
class PlayNowTask implements Runnable {

	final TorraTroPresenter presenter;

	PlayNowTask(TorraTroPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.applyTorraTroParams();
		presenter.notifyListeners();
	}

}
