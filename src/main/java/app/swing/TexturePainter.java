/*
 * Fills a rectangle with an image repeated as a texture, with the tiles anchored at the
 * rectangle's top-left corner.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public class TexturePainter
{
  public static void tileImage(Graphics target, Image image, int x, int y, int w, int h)
  {
    Graphics2D g = (Graphics2D)target;
    BufferedImage texture = toBufferedImage(image);
    // A 16x16 image filling (10, 10, 50, 20) starts tiles at x 10, 26, 42 and 58, and the last one
    // is cut off at 60.
    Rectangle r = new Rectangle(x, y, image.getWidth(null), image.getHeight(null));  
    g.setPaint(new java.awt.TexturePaint(texture, r));

    // Fill an area with TexturePaint
    g.fillRect(x, y, w, h);
  }


  private static BufferedImage toBufferedImage(Image image)
  {
    BufferedImage image1 =
    new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
    Graphics g = image1.createGraphics();
    g.drawImage(image, 0, 0, null);
    g.dispose();
    return image1;
  }

}
