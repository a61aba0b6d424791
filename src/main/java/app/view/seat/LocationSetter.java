/*
 * Animation reporter that moves a Swing component to each point the animation reports.
 */
package app.view.seat;

import java.awt.Point;

import javax.swing.JComponent;

import animation.Reporter;

final class LocationSetter implements Reporter {

    private final JComponent component;

    public LocationSetter(JComponent component) {
        this.component = component;
    }

    public void moveTo(Point point) {
        component.setLocation(point);
    }

    @Override
    public void report(Object param) {
        // The reported value must be a Point; anything else throws ClassCastException.
        moveTo((Point) param);
    }
}
