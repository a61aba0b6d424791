/*
 * Label that draws its own text instead of relying on JLabel painting. paintComponent picks the
 * selected or normal StyledText and draws it with its font, fill and stroke colours and alignment.
 * The box it draws into has the fixed width given at construction and the label's current height.
 * setSelected switches the style and repaints.
 */
package app.tabs2;

import app.text.layout.BoxRect;
import app.text.layout.GraphicsUtils;
import app.text.layout.StyledText;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * Tab title label that paints its text with the normal or the selected
 * style.
 */
public class TabLabel extends JLabel {

  private final StyledText normalStyle;
  private final StyledText selectedStyle;
  private boolean selected;
  private final int width;

  public TabLabel(StyledText normalStyle,
      StyledText selectedStyle, int width) {
    // The JLabel text is the normal style's text, which is what TabHeader.getTitle returns.
    super(normalStyle.getText());
    this.normalStyle = normalStyle;
    this.selectedStyle = selectedStyle;
    this.selected = false;
    this.width = width;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
    repaint();
  }

  /**
   * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
   */
  protected void paintComponent(Graphics g) {
    // super.paintComponent is not called, so only the styled text is drawn.
    Graphics2D g2 = (Graphics2D) g;

    StyledText style = currentStyle();

    GraphicsUtils.applyQualityHints(g2);
    GraphicsUtils.applyAlpha(g2, style.getLineWidth());

    // Uses the stored width rather than getWidth, so the text fits the width that TabHeader
    // computed.
    BoxRect bounds = new BoxRect(0, 0, width, getHeight());
    GraphicsUtils.drawTextInBox(g2, bounds, style.getText(),
        style.getStyle().getFont(), style.getFillColor(),
        style.getStrokeColor(), style.getStyle().getAlign());
  }

  public StyledText currentStyle() {
    return (selected) ? selectedStyle : normalStyle;
  }
}
