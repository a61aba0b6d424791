/*
 * Fills a rectangle by repeating an image from its top-left corner, clipped to both the rectangle
 * and any existing clip of the graphics.
 */
package util;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class TiledImagePainter {

    public static void tileImage(Graphics g, Image image, Rectangle rect) {
        Graphics rg = null;
        try {
            // A copy is clipped and then disposed, so the caller's graphics keeps its own clip.
            rg = g.create();
            Rectangle clip = g.getClipBounds();
            if (clip != null) {
                rg.setClip(clip.intersection(rect));
            } else {
                rg.setClip(new Rectangle(rect));
            }
            // Steps by the image size: width 100 with a 30-pixel image draws at rect.x plus 0, 30,
            // 60 and 90, the last tile clipped.
            for (int y = rect.y; y < rect.y + rect.height; y += image.getHeight(null)) {
                for (int x = rect.x; x < rect.x + rect.width; x += image.getWidth(null)) {
                    rg.drawImage(image, x, y, null);
                }
            }
        } finally {
            if (rg != null) {
                rg.dispose();
            }
        }
    }
}
