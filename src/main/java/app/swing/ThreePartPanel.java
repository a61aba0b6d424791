package app.swing;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel painted from a left edge, a center stretched across the width between the edges, and a
 * right edge, all as tall as the panel.
 */
public class ThreePartPanel extends JPanel
{
  private final Image left;
  private final Image center;
  private final Image right;

  public ThreePartPanel(Image left, Image center, Image right)
  {
    this.left = left;
    this.center = center;
    this.right = right;
    setOpaque(false);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    int h = getHeight();
    int leftWidth = left.getWidth(null);
    int rightWidth = right.getWidth(null);
    g.drawImage(left, 0, 0, leftWidth, h, this);
    g.drawImage(center, leftWidth, 0, getWidth() - leftWidth - rightWidth, h, this);
    g.drawImage(right, getWidth() - rightWidth, 0, rightWidth, h, this);
  }
}
