/*
 * Carries the table layout from LayoutBuilder.build to TableComponent.setUp. As build fills it,
 * frontPositions holds each seat's card position and bounds each seat's card rectangle.
 * backPositions holds the folded-card points, centerPositions the board-card points and
 * extraPositions each seat's flash-centre point. weights and pivot hold the shared scale triple
 * and pivot function.
 */
package app.poker.view;

import app.layout2.PointFunction;
import tablemodel.Weights;

import java.awt.Rectangle;

public class LayoutData {
    private PointFunction[] frontPositions;
    private Rectangle[] bounds;
    private PointFunction[] backPositions;
    private PointFunction[] centerPositions;
    private Weights weights;
    private PointFunction pivot;
    private PointFunction[] extraPositions;

    public LayoutData(
            PointFunction[] frontPositions1,
            Rectangle[] bounds1,
            PointFunction[] backPositions1,
            PointFunction[] centerPositions1,
            Weights weights1,
            PointFunction pivot1,
            PointFunction[] extraPositions1) {

        this.frontPositions = frontPositions1;
        this.bounds = bounds1;
        this.backPositions = backPositions1;
        this.centerPositions = centerPositions1;
        this.weights = weights1;
        this.pivot = pivot1;
        this.extraPositions = extraPositions1;
    }

    public PointFunction[] getFrontPositions() {
        return frontPositions;
    }

    public Rectangle[] getBounds() {
        return bounds;
    }

    public PointFunction[] getBackPositions() {
        return backPositions;
    }

    public PointFunction[] getCenterPositions() {
        return centerPositions;
    }

    public Weights getWeights() {
        return weights;
    }

    public PointFunction getPivot() {
        return pivot;
    }

    public PointFunction[] getExtraPositions() {
        return extraPositions;
    }
}
