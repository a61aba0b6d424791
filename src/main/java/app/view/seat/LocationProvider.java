/*
 * Source of a single point location, returned on each request.
 */
package app.view.seat;

import java.awt.Point;

public interface LocationProvider {

    Point getLocation();
}
