/*
 * Receives geolocation status changes and log lines from the location service and writes them to
 * the client log. A status change with a nonzero error code is also sent as a problem report,
 * through a throttled wrapper around the given reporter.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationLogListener;
import com.melvanix.client.components.geolocator.api.GeoLocationStatusListener;

import app.bugreport.ProblemReporter;
import app.bugreport.ThrottledProblemReporter;
import app.logging.Log;

public class GeoLocationListener implements GeoLocationLogListener, GeoLocationStatusListener {

    private static final Log LOG = Log.getInstance();
    private final ProblemReporter errorReporter;

    public GeoLocationListener(ProblemReporter reporter) {
        // The reporter passed in is wrapped, so every report goes through ThrottledProblemReporter
        // before reaching it.
        errorReporter = new ThrottledProblemReporter(reporter, 1);
    }

    @Override
    public void statusChanged(GeoLocation geoLocation) {
        String message = "Geo location status changed to status: " + geoLocation.getStatus() +
                ", state: " + geoLocation.getState() +
                ", errorCode: " + geoLocation.getErrorCode();
        LOG.systemInfo(this, message);
        // With an error code of 0 the change is only logged; any other code also files a report
        // carrying the same message text.
        if ( geoLocation.getErrorCode() != 0 ) {
            errorReporter.report("GeoLocation error", message);
        }
    }

    @Override
    public void onLog(String s) {
        LOG.debug(this, "Geo location log: " + s);
    }
}
