/*
 * Paints a chip stack model through a SkinPainter into an off-screen buffer the size of the
 * model's bounds, then draws that buffer scaled by a factor. The painter receives this component
 * as its ElementProvider and reads the model through provide(). Model and opacity changes
 * re-render the buffer, while scale changes only resize and take effect when painting.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import app.text.layout.BoxRect;
import app.text.layout.ChipSlot;
import app.text.layout.ChipStackModel;
import app.text.layout.ElementProvider;
import app.text.layout.SkinPainter;

public class ScalableImageComponent extends JComponent implements ElementProvider
{
  private SkinPainter painter;

  private ChipStackModel model;
  private BufferedImage buffer;
  private double scale = 1.0;

  public ScalableImageComponent()
  {
    painter = new SkinPainter();
    model = new ChipStackModel();
  }

  public void setModel(ChipStackModel model)
  {
    this.model = model;
    // The buffer stays null for a model whose size is 0 or whose bounds are not positive, and then
    // nothing is painted.
    buffer = renderBuffer();
    updateSize();
  }

  public void setOpacity(float alpha)
  {
    painter.setOpacity(alpha);
    buffer = renderBuffer();
    repaint();
  }

  public ChipSlot provide()
  {
    return model;
  }

  protected void paintComponent(Graphics target)
  {
    if(buffer == null)
      return;

    Graphics2D g = null;
    try
    {
      g = (Graphics2D)target.create();
      g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // Scaling happens at paint time, so setScale needs no re-render; the copied context keeps
      // these hints and the scale away from the caller.
      g.scale(scale, scale);
      g.drawImage(buffer, 0, 0, null);
    }
    finally
    {
      if(g != null)
        g.dispose();
    }
  }

  private BufferedImage renderBuffer()
  {
    BoxRect bounds = model.getBounds();
    int width = bounds.getWidth();
    int height = bounds.getHeight();
    BufferedImage image = null;
    if(hasSize() && width > 0 && height > 0)
    {
      image = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
      Graphics target = image.getGraphics();
      try
      {
        painter.paint(target, this);
      }
      finally
      {
        target.dispose();
      }
    }
    return image;
  }

  public void setScale(double scale)
  {
    this.scale = scale;
    updateSize();
  }

  private boolean hasSize()
  {
    return model.getSize() > 0;
  }

  private void updateSize()
  {
    BoxRect bounds = model.getBounds();
    // For example, bounds of 80x40 at scale 1.5 give a 120x60 component; the cast drops any
    // fraction.
    setSize((int) (bounds.getWidth() * scale), (int) (bounds.getHeight() * scale));
  }

}
