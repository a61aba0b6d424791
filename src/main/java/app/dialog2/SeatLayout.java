package app.dialog2;

import java.awt.Point;

import skin.parse.BaseSkin;

/**
 * Where a dialog sits on the table, as its skin places it.
 */
public class SeatLayout {

    private final Point location;

    public SeatLayout(BaseSkin skin) {
        this.location = skin.position;
    }

    /**
     * The dialog's top left corner, or null when the skin leaves it to the view.
     */
    public Point getLocation() {
        return location;
    }
}
