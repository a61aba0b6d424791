/*
 * Paints an ImageCheckBox half transparent while disabled, handing the parent's painting a
 * graphics copy with a 0.5 source-over composite.
 */
package app.swing;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;

import app.text.layout.ImageElement;
import app.text.layout.StyledText;

/**
 * Image check box that is drawn half transparent while disabled.
 */
public class DisabledStateCheckBox extends ImageCheckBox
{
  public DisabledStateCheckBox(ImageElement selectedImage, ImageElement unselectedImage, StyledText label)
  {
    super(selectedImage, unselectedImage, label);
  }

  protected void paintComponent(Graphics g)
  {
    // A copy, disposed in the finally, keeps the composite from reaching whatever paints with g
    // afterwards.
    Graphics2D g2d = (Graphics2D) g.create();
    try
    {
      if (!isEnabled())
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
      super.paintComponent(g2d);
    }
    finally
    {
      g2d.dispose();
    }
  }
}
