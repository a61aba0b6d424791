/*
 * Returns the override provider's location when one is set, otherwise the TableComponent's
 * stackView evaluated at its current scale; setting the override to null restores that default.
 */
package app.poker.view;

import app.view.seat.LocationProvider;

import java.awt.Point;

class OverridableLocator implements LocationProvider {
    private LocationProvider override;
    final TableComponent position;

    public OverridableLocator(TableComponent tableComponent) {
        this.position = tableComponent;
        this.override = null;
    }

    public void setOverride(LocationProvider override) {
        this.override = override;
    }

    @Override
    public Point getLocation() {
        if (override == null) {
            return position.stackView.evaluate(position.getScale());
        }
        return override.getLocation();
    }
}
