/*
 * Per-seat lookup of button skins and point functions, keyed by Integer seat index.
 */
package tableview;

import app.layout2.PointFunction;
import skin.parse.ButtonSkin;

import java.awt.Point;
import java.util.Map;

public class SeatLayout {
    
    private Map positions, points;

    public SeatLayout(Map positions, Map points) {
        this.positions = positions;
        this.points = points;
    }
    
    public PointFunction getPoints(int index) {
        return (PointFunction)points.get(Integer.valueOf(index));
    }
    
    public ButtonSkin getPosition(int index) {
        return (ButtonSkin)positions.get(Integer.valueOf(index));
    }
    
    /**
     * Evaluates the seat's point function at the given scale fraction.
     */
    public Point pointAt(double fraction, int index) {
        Point orig = ((PointFunction)points.get(Integer.valueOf(index)))
                .evaluate(Double.valueOf(fraction));
        orig = new Point((int)Math.ceil(orig.x), orig.y);
        return orig;
    }

}
