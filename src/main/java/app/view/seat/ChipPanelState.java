/*
 * Holds the dealer chip's image, bounds, image-scale function and per-seat position functions, and
 * answers scale and location queries for a given scale.
 */
package app.view.seat;

import app.layout2.PointFunction;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;

import tablemodel.ScaleFunction;

public class ChipPanelState {
    private ScaleFunction scaleFunction;
    private Image image;
    private Rectangle bounds;
    private Map locations;

    public ChipPanelState(Image image, Rectangle bounds, ScaleFunction scaleFunction, Map locations) {
        this.image = image;
        this.bounds = bounds;
        this.scaleFunction = scaleFunction;
        this.locations = locations;
    }

    public Image getImage() {
        return image;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public double scaleValue(double scale) {
        return scaleFunction.evaluate(scale);
    }

    public Point getLocation(double scale, int seatIndex) {
        // The seat index is boxed into an Integer key; an index with no entry yields null, and
        // evaluate then throws NullPointerException.
        PointFunction function = (PointFunction) locations.get(seatIndex);
        return function.evaluate(scale);
    }
}
