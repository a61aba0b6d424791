/*
 * Retry button action: flags the status dialog as waiting for a retry, then asks the service to
 * retry.
 */
package app.geolocation;

class RetryAction implements Runnable {

    final GeoLocationStatusDialog dialog;

    RetryAction(GeoLocationStatusDialog d) {
        dialog = d;
    }

    @Override
    public void run() {
        dialog.retryPending = true;
        dialog.geoService.retry();
    }
}
