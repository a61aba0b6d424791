package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Text field drawn over a background image, stretched to the field; without an image it is a plain
 * transparent field.
 */
public class ImageTextField extends JTextField
{
  private final Image image;
  private boolean antiAlias;

  public ImageTextField(Image image)
  {
    this.image = image;
    setOpaque(false);
    setBorder(BorderFactory.createEmptyBorder());
    // Ctrl+Left and Ctrl+Right are left to the window (the table's seat keys), even while the
    // field holds the focus.
    getInputMap().put(KeyStroke.getKeyStroke("ctrl LEFT"), "none");
    getInputMap().put(KeyStroke.getKeyStroke("ctrl RIGHT"), "none");
  }

  public void setAntiAlias(boolean antiAlias)
  {
    this.antiAlias = antiAlias;
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    if (image != null)
      g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
        antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    super.paintComponent(g);
  }
}
