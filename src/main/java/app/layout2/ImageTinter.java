/*
 * Makes a tinted ARGB copy of an image and leaves the source untouched.
 */
package app.layout2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class ImageTinter {

    public static Image tint(BufferedImage sourceImage, Color tint, float alpha) {
        BufferedImage result = new BufferedImage(sourceImage.getWidth(), sourceImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = result.createGraphics();

        // Draw the original image onto the new image
        g2d.drawImage(sourceImage, 0, 0, null);

        // Set the tint color and composite mode
        g2d.setColor(tint);
        // SRC_ATOP paints the tint only where the copy already has alpha, weighted by that alpha,
        // so transparent pixels stay clear. An alpha of 0 leaves the copy unchanged.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, alpha));
        g2d.fillRect(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
        g2d.dispose();

        return result;
    }

}
