/*
 * Draws a styled label inside its box. The label's fill color serves as the shadow color and its
 * stroke color as the text color, and its line width goes to applyAlpha before drawing.
 */
package app.swing;

import java.awt.Color;
import java.awt.Graphics2D;

import app.text.layout.BoxRect;
import app.text.layout.FontStyle;
import app.text.layout.GraphicsUtils;
import app.text.layout.StyledText;

public class TextEffectPainter
{
  public static void paintLabel(Graphics2D g, StyledText label)
  {
    BoxRect box = label.getBounds();
    Color shadowColor = label.getFillColor();
    Color color = label.getStrokeColor();
    FontStyle font = label.getStyle().getFont();
    GraphicsUtils.applyAlpha(g, label.getLineWidth());
    GraphicsUtils.drawTextInBox(g, box, label.getText(), font, shadowColor, color, label.getStyle().getAlign());
  }
}
