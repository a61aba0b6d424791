package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextArea;

/**
 * Text area whose text is drawn with or without antialiasing.
 */
public class TextArea2 extends JTextArea
{
  private boolean antiAlias;

  /**
   * @param name the component's name, for debugging
   */
  public TextArea2(String name)
  {
    setName(name);
  }

  public void setAntiAlias(boolean antiAlias)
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
