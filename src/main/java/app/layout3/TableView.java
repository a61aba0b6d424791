/*
 * Shows a scalable table panel with one image panel on top, and repositions both from a
 * LayoutSnapshot whenever the scale fraction changes. The constructor sets the panel image and
 * creates cardView, so onFractionChanged can rely on cardView existing. Each change resizes the
 * panel from its origin, then evaluates the three snapshot functions at the same fraction to set
 * the offset, the card location and the card alpha.
 */
package app.layout3;

import app.layout2.PointFunction;
import app.model.convert.LayoutConstants;
import app.swing.ImagePanel;
import app.ui.actions.ComponentFactory;
import app.view.ScalablePanel;
import tablemodel.Weights;

import java.awt.Image;
import java.awt.Rectangle;

public class TableView extends ScalablePanel {
    private final PointFunction pointsA;
    private final PointFunction pointsB;
    private final Weights weights;

    private ImagePanel cardView;

    public TableView(ComponentFactory factory, LayoutSnapshot snapshot) {
        super(false, factory);

        this.pointsA = snapshot.getPointsA();
        this.pointsB = snapshot.getPointsB();
        this.weights = snapshot.getWeights();

        setupCard(snapshot.getFaceImage(), snapshot.getShadowImage(), snapshot.getBounds());
    }

    @Override
    public void onFractionChanged(final double dampening) {
        super.onFractionChanged(dampening);

        sizeBounds(dampening);

        setOffset(pointsA.evaluate(dampening));
        cardView.setLocation(pointsB.evaluate(dampening));
        cardView.setAlpha(weights.evaluate(dampening));
    }

    private void sizeBounds(final double dampening) {
        // Width rounds up while height truncates, so an 801 by 601 box at fraction 0.5 becomes 401
        // by 300.
        int width = (int) Math.ceil(LayoutConstants.CONTENT_BOUNDS.width * dampening);
        int height = (int) (LayoutConstants.CONTENT_BOUNDS.height * dampening);
        setBounds(0, 0, width, height);
    }

    private void setupCard(Image image, Image shadow, Rectangle bounds) {
        setBounds(LayoutConstants.CONTENT_BOUNDS);
        setImage(image);

        cardView = getComponentFactory().createImagePanel(shadow, bounds);
        add(cardView);
    }
}
