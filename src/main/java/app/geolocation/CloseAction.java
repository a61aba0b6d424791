/*
 * Cancel action for the geolocation popups: running it resets the owning status dialog.
 */
package app.geolocation;

class CloseAction implements Runnable {

    final GeoLocationStatusDialog dialog;

    CloseAction(GeoLocationStatusDialog d) {
        dialog = d;
    }

    @Override
    public void run() {
        dialog.reset();
    }
}
