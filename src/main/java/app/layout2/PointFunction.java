/*
 * Function from a Double parameter to a Point, computed by InterpolationUtil.interpolatePoint over
 * three stored points. The no-argument form uses three points at the origin.
 */
package app.layout2;

import java.awt.Point;

import functional.Function;

public class PointFunction implements Function {
    private final Point p1;
    private final Point p2;
    private final Point p3;



    public PointFunction() {
        this(new Point(), new Point(), new Point());
    }



    public PointFunction(Point p1, Point p2, Point p3) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }



    public Point evaluate(Double t) {
        return InterpolationUtil.interpolatePoint(p1, p2, p3, t.doubleValue());
    }

    @Override
    public Object apply(Object o) {
        // Throws ClassCastException when the argument is not a Double.
        return evaluate((Double) o);
    }
}
