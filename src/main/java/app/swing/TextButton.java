package app.swing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;

import app.text.layout.BoxRect;
import app.text.layout.GraphicsUtils;
import app.text.layout.TextStyle;

/**
 * Button that is only its text, drawn in the style of its state: pressed wins over rollover.
 */
public class TextButton extends ActionButton
{
  private final TextStyle normalStyle;
  private final TextStyle rolloverStyle;
  private final TextStyle pressedStyle;
  private PreferredSizeProvider sizeProvider;

  public TextButton(String text, TextStyle style)
  {
    this(text, style, style, style);
  }

  public TextButton(String text, TextStyle normalStyle, TextStyle rolloverStyle, TextStyle pressedStyle)
  {
    setText(text);
    this.normalStyle = normalStyle;
    this.rolloverStyle = rolloverStyle;
    this.pressedStyle = pressedStyle;
    setBorder(BorderFactory.createEmptyBorder());
    setContentAreaFilled(false);
    setFocusPainted(false);
    setOpaque(false);
    setRolloverEnabled(true);
  }

  public TextStyle getTextStyle()
  {
    return normalStyle;
  }

  /** The preferred size then comes from the provider */
  public void setSizeProvider(PreferredSizeProvider sizeProvider)
  {
    this.sizeProvider = sizeProvider;
  }

  public Dimension getPreferredSize()
  {
    return sizeProvider == null ? super.getPreferredSize() : sizeProvider.preferredSize();
  }

  /**
   * A button placed without a layout (createButtonWithAction sets no bounds) takes its provider's
   * size once it can measure its text, and again when the text changes.
   */
  public void addNotify()
  {
    super.addNotify();
    fitToText();
  }

  public void setText(String text)
  {
    super.setText(text);
    fitToText();
  }

  private void fitToText()
  {
    if (sizeProvider != null && getGraphics() != null)
      setSize(getPreferredSize());
  }

  protected void paintComponent(Graphics g)
  {
    ButtonModel model = getModel();
    TextStyle style = model.isPressed() ? pressedStyle : model.isRollover() ? rolloverStyle : normalStyle;
    if (style == null || getText() == null)
      return;
    Graphics2D g2d = (Graphics2D) g.create();
    try
    {
      GraphicsUtils.applyTextAntialiasing(g2d, style.getFont().isBold());
      GraphicsUtils.drawTextInBox(g2d, new BoxRect(0, 0, getWidth(), getHeight()), getText(), style.getFont(),
          style.getFillColor(), style.getStrokeColor(), style.getAlign());
    }
    finally
    {
      g2d.dispose();
    }
  }
}
