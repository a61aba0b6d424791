/*
 * Asks the presenter's geolocation service to retry; the retry button and the popup both use it.
 */
package geolocation;

class RetryAction implements Runnable {

	final GeoLocationPresenter presenter;

	RetryAction(GeoLocationPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.service.retry();
	}

}
