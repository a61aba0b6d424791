/*
 * Applies one geolocation status change to the status dialog, run through the dialog's UI
 * executor. A SUITABLE status runs the pending action and resets the dialog. Statuses other than
 * SUITABLE and UNSUITABLE are ignored.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;

class StatusUpdate implements Runnable {

    final GeoLocation status;
    final GeoLocationStatusDialog dialog;

    StatusUpdate(GeoLocationStatusDialog d, GeoLocation s) {
        dialog = d;
        status = s;
    }

    @Override
    public void run() {
        switch (status.getStatus()) {
            case SUITABLE: {
                dialog.pendingRunnable.run();
                dialog.reset();
                break;
            }
            case UNSUITABLE: {
                if (dialog.optionsDialog.getLayer().getContainer().isVisible() || dialog.infoDialog.getLayer().getContainer().isVisible() || dialog.retryPending) {
                    // a dialog is showing or a retry was requested: rebuild the dialog with the new status
                    dialog.retryPending = false;
                    // Both popups are dismissed first, then onBlocked picks and shows the one that
                    // fits the new status.
                    dialog.cleanup();
                    dialog.onBlocked();
                }
                break;
            }
        }
    }
}
