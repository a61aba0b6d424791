/*
 * Geolocation-based ready condition. isReady asks a GeoLocationChecker, built around the given
 * service, whether the table's monetary type is blocked. It reports ready only when that type is
 * not blocked.
 */
package app.launch;

import app.geolocation.GeoLocationChecker;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import condition.Condition;
import credits.MonetaryType;
import table.TableContext;

final class GeoLocationReadyCheck implements Condition {

    private TableContext game;
    private final GeoLocationChecker locator;


    GeoLocationReadyCheck(TableContext game, GeoLocationService locator) {
        this.game = game;
        this.locator = new GeoLocationChecker(locator);
    }


    @Override
    public boolean isReady() {
        MonetaryType currency = game.getMonetaryType();
        return !locator.isBlocked(currency);
    }


}
