/*
 * Builds a LayoutSnapshot from a TableTemplate by taking one value from each of the three table
 * variants (small, default and large) for every placement. Background positions become pointsA,
 * table-logo positions become pointsB and table-logo scales become the weights. The background
 * plates image, the logo image and the logo box supply the two images and the bounds.
 */
package app.layout3;

import app.layout2.PointFunction;
import app.model.convert.ModelConverter;
import app.tabletemplate.TableTemplate;
import tablemodel.Weights;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class DefaultLayoutProvider implements LayoutProvider {
    private final TableTemplate game;

    public DefaultLayoutProvider(TableTemplate game) {
        this.game = game;
    }

    @Override
    public LayoutSnapshot createLayout() {
        final BufferedImage faceImages = game.backgroundPlates.image;
        final BufferedImage shadowImages = game.tableLogo.image;
        // The bounds come from the default table's logo box only, so they are the same for every
        // table size.
        final Rectangle bounds = ModelConverter.imageBoxToRectangle(game.tableLogo);

        final PointFunction pointsA = new PointFunction(
                game.smallTable.background.position,
                game.background.position,
                game.largeTable.background.position
        );

        final Point p0 = game.smallTable.tableLogo.position;
        final Point p1 = game.tableLogo.position;
        final Point p2 = game.largeTable.tableLogo.position;
        final PointFunction pointsB = new PointFunction(p0, p1, p2);

        final double w0 = game.smallTable.tableLogo.scale;
        final double w1 = game.tableLogo.scale;
        final double w2 = game.largeTable.tableLogo.scale;
        final Weights weights = new Weights(w0, w1, w2);

        return new LayoutSnapshot(
                faceImages,
                pointsA,
                shadowImages,
                bounds,
                pointsB,
                weights
        );
    }
}
