/*
 * Decides whether an action is blocked by location. Only real-money actions can be blocked, and
 * only while the service's current location is not suitable.
 */
package app.geolocation;

import com.melvanix.client.components.geolocator.api.GeoLocation;
import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.block.ExecutionBlockCheck;
import credits.MonetaryType;

public class GeoLocationChecker implements ExecutionBlockCheck {

    private GeoLocationService service;

    public GeoLocationChecker(GeoLocationService geoService) {
        assert geoService != null;
        service = geoService;
    }

    @Override
    public boolean isBlocked(MonetaryType action) {
        GeoLocation geoLocation = service.getGeoLocation();
        // Example: REAL_MONEY with an unsuitable location returns true; any other action returns
        // false, whatever the location.
        return action == MonetaryType.REAL_MONEY && !geoLocation.isSuitable();
    }
}
