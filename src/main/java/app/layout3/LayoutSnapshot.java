/*
 * Holds a table's two images together with the functions that place them for each table size;
 * every field is set once in the constructor and is only read back through getters.
 * DefaultLayoutProvider fills it and the layout3 TableView reads it: the face image and pointsA
 * place the panel itself, while the shadow image, bounds, pointsB and weights drive the card
 * panel.
 */
package app.layout3;

import app.layout2.PointFunction;
import tablemodel.Weights;

import java.awt.Image;
import java.awt.Rectangle;

public class LayoutSnapshot {
    private final Image faceImage;
    private final PointFunction pointsA;
    private final Image shadowImage;
    private final Rectangle bounds;

    private final PointFunction pointsB;
    private final Weights weights;

    public LayoutSnapshot(
            Image faceImage,
            PointFunction pointsA,
            Image shadowImage,
            Rectangle bounds,
            PointFunction pointsB,
            Weights weights
    ) {
        this.faceImage = faceImage;
        this.pointsA = pointsA;
        this.shadowImage = shadowImage;
        this.bounds = bounds;
        this.pointsB = pointsB;
        this.weights = weights;
    }

    public Image getFaceImage() {
        return faceImage;
    }
    public PointFunction getPointsA() {
        return pointsA;
    }
    public Image getShadowImage() {
        return shadowImage;
    }
    public Rectangle getBounds() {
        return bounds;
    }
    public PointFunction getPointsB() {
        return pointsB;
    }
    public Weights getWeights() {
        return weights;
    }
}
