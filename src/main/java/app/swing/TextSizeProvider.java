/*
 * Measures a text button's current text in its style's font and returns the string width and line
 * height as a size.
 */
package app.swing;

import java.awt.Dimension;
import java.awt.Graphics2D;

import app.text.layout.GraphicsUtils;
import app.text.layout.TextStyle;

public class TextSizeProvider implements PreferredSizeProvider
{
  private final TextButton label;

  public TextSizeProvider(TextButton label)
  {
    this.label = label;
  }

  public Dimension preferredSize()
  {
    String text = label.getText();
    TextStyle style = label.getTextStyle();
    // getGraphics returns a fresh context, or null while the button is not displayable; this call
    // owns the context, so it is disposed afterwards.
    Graphics2D g = (Graphics2D)label.getGraphics();
    try
    {
      int width = GraphicsUtils.stringWidth2(text, g, style.getFont().getFont());
      int height = GraphicsUtils.lineHeight(text, g, style.getFont().getFont());
      return new Dimension(width, height);
    }
    finally
    {
      if (g != null)
      {
        g.dispose();
      }
    }
  }
}
