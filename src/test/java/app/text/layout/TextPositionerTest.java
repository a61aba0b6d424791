/*
 * Checks text placement in a box and two image helpers. TextPositioner turns an alignment, a box
 * and a text size into the point where text is drawn, with y at the text's lower edge and halves
 * rounded down. GraphicsUtils.drawScaledImage stretches a source region into a target box.
 * BufferedImageSource.getFadedImage returns a semi-transparent copy and leaves its image
 * unchanged.
 */
package app.text.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TextPositionerTest {

    private final TextPositioner positioner = new TextPositioner();
    /**
     * Width 100 and odd height 21, with text 31 by 11, make the integer halves visible: 50, 10, 15
     * and 5.
     */
    private final BoxRect box = new BoxRect(10, 20, 100, 21);

    @Test
    public void centersTextWithIntegerHalves() {
        Position p = positioner.positionText(TextAlign.CENTER, box, 31, 11);

        // 10 + (50 - 15), 20 + (10 + 5): the y is the text's lower edge.
        assertEquals(45, p.getRoundedX());
        assertEquals(35, p.getRoundedY());
    }

    @Test
    public void alignsToTheBoxEdges() {
        // BOTTOM_LEFT gives x 10 and y 20 + 21 = 41. TOP_RIGHT gives x 10 + 100 - 31 = 79 and y 20
        // + 11 = 31, the lower edge of text sitting at the top.
        assertEquals(new Position(10, 41), positioner.positionText(TextAlign.BOTTOM_LEFT, box, 31, 11));
        assertEquals(new Position(79, 31), positioner.positionText(TextAlign.TOP_RIGHT, box, 31, 11));
        // The lower centre line sits at two thirds of the height.
        assertEquals(new Position(45, 39), positioner.positionText(TextAlign.BOTTOM_CENTER, box, 31, 11));
        // EXACT_POSITION returns the box origin and ignores the text size.
        assertEquals(new Position(10, 20), positioner.positionText(TextAlign.EXACT_POSITION, box, 31, 11));
    }

    @Test
    public void drawsAnImageScaledIntoATargetBoxAwayFromTheOrigin() {
        // An all-red 2 by 2 source, so every painted target pixel must be red.
        BufferedImage source = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        source.setRGB(0, 0, Color.RED.getRGB());
        source.setRGB(1, 0, Color.RED.getRGB());
        source.setRGB(0, 1, Color.RED.getRGB());
        source.setRGB(1, 1, Color.RED.getRGB());
        BufferedImage target = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = target.createGraphics();

        // The first box is the destination and the second the source region: the whole 2 by 2
        // image is stretched over x 5 to 12 and y 6 to 9.
        GraphicsUtils.drawScaledImage(g, source, new BoxRect(5, 6, 8, 4), new BoxRect(0, 0, 2, 2));
        g.dispose();

        assertEquals(Color.RED.getRGB(), target.getRGB(5, 6));
        assertEquals(Color.RED.getRGB(), target.getRGB(12, 9));
        // Pixels just past the right and bottom edges stay black, the zero value of an unpainted
        // TYPE_INT_RGB image.
        assertEquals(Color.BLACK.getRGB(), target.getRGB(13, 9));
        assertEquals(Color.BLACK.getRGB(), target.getRGB(12, 10));
    }

    @Test
    public void fadesACopyAndLeavesTheStoredImageAsItIs() {
        BufferedImage source = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        source.setRGB(0, 0, Color.RED.getRGB());

        // Alpha 0.5 gives 128 in the top byte of the copy's pixel.
        BufferedImage faded = new BufferedImageSource(source).getFadedImage(0.5f);

        assertEquals(128, faded.getRGB(0, 0) >>> 24);
        // The source pixel is unchanged, so the fade applies to a copy.
        assertEquals(Color.RED.getRGB(), source.getRGB(0, 0));
    }
}
