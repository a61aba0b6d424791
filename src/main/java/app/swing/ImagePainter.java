/*
 * Paints one button state in three layers: the base stretched into its box, the border tiled over
 * its area and the face stretched on top. All three share one alpha composite taken from the
 * border's scale.
 */
package app.swing;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import app.text.layout.ImageElement;
import util.TiledImagePainter;

public class ImagePainter
{
  public static void paintState(final Graphics2D g,
                                final Component owner,
                                ImageElement base,
                                ImageElement border,
                                ImageElement face
  )
  {
    // The composite stays on g for all three layers, so a border scale of 0.8 draws the whole
    // state at 80% opacity.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, border.getScale()));
    paintLayer(g, owner, base);
    BufferedImage src = border.getImage();
    int x = border.getBounds().getX();
    int y = border.getBounds().getY();
    int w = (int)(border.getX());
    int h = (int)(border.getY());
    // The tiles are laid from the origin (0, 0) up to the area's far edge, and clipped to the area.
    Graphics2D tiled = (Graphics2D) g.create();
    try {
      tiled.clipRect(x, y, w, h);
      TiledImagePainter.tileImage(tiled, src, new Rectangle(0, 0, x + w, y + h));
    } finally {
      tiled.dispose();
    }
    paintLayer(g, owner, face);
  }

  public static void paintLayer(final Graphics2D g,
                           final Component owner,
                           ImageElement layer
  )
  {
    Image src = layer.getImage();
    // Scaled draw: the whole source image is stretched into a box that starts at the bounds origin
    // and extends by the layer's x and y values. Origin (10, 5) with 40 and 20 covers (10, 5) to
    // (50, 25).
    g.drawImage(
            src,
            layer.getBounds().getX(),
            layer.getBounds().getY(),
            (int)(layer.getBounds().getX() + layer.getX()),
            (int)(layer.getBounds().getY() + layer.getY()),
            0, 0,
            src.getWidth(owner),
            src.getHeight(owner),
            owner
    );
  }
}
