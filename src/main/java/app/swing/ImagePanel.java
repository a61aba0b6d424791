/*
 * Paints one image into a panel without a layout manager, at the set alpha and in the way the
 * ImageLayout names. Bounds given by setBoundsRaw are kept unscaled and multiplied by the scale
 * whenever either the raw bounds or the scale changes, so the two setters can come in any order.
 * Each setter repaints.
 */
package app.swing;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JPanel;

import app.text.layout.ImageElement;
import util.TiledImagePainter;

/**
 * Panel without layout manager that paints an image, laid out by its ImageLayout, at its alpha.
 * Bounds given through setBoundsRaw follow the scale.
 */
public class ImagePanel extends JPanel
{
  private Image image;
  private ImageLayout imageLayout = ImageLayout.SCALE;
  private float alpha = 1.0f;
  private double scale = 1.0;
  private Rectangle rawBounds;

  public ImagePanel()
  {
    super(null);
    setOpaque(false);
  }

  public ImagePanel(Image image)
  {
    this();
    this.image = image;
  }

  public ImagePanel(ImageElement element)
  {
    this(element.getImage());
  }

  public void setImage(Image image)
  {
    this.image = image;
    repaint();
  }

  public void setImageLayout(ImageLayout imageLayout)
  {
    this.imageLayout = imageLayout;
    repaint();
  }

  public void setAlpha(float alpha)
  {
    this.alpha = alpha;
    repaint();
  }

  /** Sets the unscaled bounds; the panel takes them times the scale */
  public void setBoundsRaw(Rectangle bounds)
  {
    // A copy, so later changes to the caller's rectangle do not move the panel unnoticed.
    rawBounds = new Rectangle(bounds);
    applyScale();
  }

  public void setScale(double scale)
  {
    this.scale = scale;
    applyScale();
  }

  private void applyScale()
  {
    // Before setBoundsRaw only the scale is stored; bounds set with setBounds stay as they are.
    if (rawBounds != null)
    {
      // Position is truncated but size rounded up: raw (3, 3, 5, 5) at scale 1.5 gives x 4 and
      // width ceil(7.5) = 8, so a fraction of a pixel still gets a pixel.
      setBounds((int) (rawBounds.x * scale), (int) (rawBounds.y * scale),
          (int) Math.ceil(rawBounds.width * scale), (int) Math.ceil(rawBounds.height * scale));
    }
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (image == null)
      return;
    Graphics2D g2d = (Graphics2D) g.create();
    try
    {
      g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
      if (imageLayout == ImageLayout.TILE)
        TiledImagePainter.tileImage(g2d, image, new Rectangle(0, 0, getWidth(), getHeight()));
      else if (imageLayout == ImageLayout.SCALE_HORIZONTALLY)
        g2d.drawImage(image, 0, 0, getWidth(), image.getHeight(null), this);
      else
        g2d.drawImage(image, 0, 0, getWidth(), getHeight(), this);
    }
    finally
    {
      g2d.dispose();
    }
  }
}
