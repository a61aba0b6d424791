/*
 * Sets the text antialiasing hint, on or off per its flag, before the text pane paints.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextPane;

/**
 * Text pane whose text is drawn antialiased or not.
 */
public class SkinnedTextPane extends JTextPane
{
  private boolean antiAlias;

  public SkinnedTextPane(boolean antiAlias)
  {
    this.antiAlias = antiAlias;
  }

  public void setAntiAlias(boolean antiAlias)
  {
    this.antiAlias = antiAlias;
    repaint();
  }

  /**
   * The hint is set on the passed graphics, not a copy, so it stays for whatever paints with it
   * afterwards.
   */
  protected void paintComponent(Graphics g)
  {
    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
        antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    super.paintComponent(g);
  }
}
