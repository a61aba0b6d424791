package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * Label whose text is drawn antialiased or not.
 */
public class DimmableLabel extends JLabel
{
  private boolean antiAlias;

  public DimmableLabel()
  {
  }

  public DimmableLabel(String text)
  {
    super(text);
  }

  /**
   * @param antiAlias whether the text is drawn antialiased
   */
  public void setDimmed(boolean antiAlias)
  {
    this.antiAlias = antiAlias;
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
        antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    super.paintComponent(g);
  }
}
