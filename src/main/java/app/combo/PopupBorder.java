/*
 * Border for the combo popup that draws a strip of skin images along the popup's bottom: a left
 * edge, a tiled fill and a right edge. The images are converted once in the constructor, and the
 * bottom inset reserves room for the strip so the list content sits above it. getBorderInsets
 * reports these fixed insets, and the border is declared non-opaque.
 */
package app.combo;

import app.model.convert.ModelConverter;
import app.swing.TexturePainter;
import skin.parse.ButtonEdgeSkin;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

class PopupBorder extends AbstractBorder {

  private Image leftImage, fillImage, rightImage;
  private int topInset, leftInset, bottomInset, rightInset;

  public PopupBorder(ButtonEdgeSkin style, ModelConverter imageFactory) {
    leftImage = imageFactory.convertImage(style.normalLeftImage).getImage();
    rightImage = imageFactory.convertImage(style.normalRightImage).getImage();
    fillImage = imageFactory.convertImage(style.normalCenter).getImage();
    topInset = 0;
    leftInset = 2; // increase to use more of layout manager bounds, decrease for border only
    // The bottom inset equals the left edge image height, so the strip fits exactly below the
    // content.
    bottomInset = style.normalLeftImage.getHeight(null);
    rightInset = 2; // increase to use more of layout manager bounds, decrease for border only
  }

  @Override
  public void paintBorder(Component comp, Graphics g, int x, int y, int width, int height) {
    super.paintBorder(comp, g, x, y, width, height);

    Graphics2D g2 = (Graphics2D)g;
    // With the 2px side insets the edges land at the very sides: leftX is 0 and rightX is width
    // minus the right image width, e.g. 190 for width 200 and a 10px image.
    int leftX = leftInset-2;
    int rightX = width-rightImage.getWidth(null)-rightInset+2;
    // Positions are relative to the graphics origin, and each image is bottom-aligned by
    // subtracting its height from the border height.
    g.drawImage(leftImage, leftX, height - leftImage.getHeight(null), null);
    g.drawImage(rightImage, rightX, height - rightImage.getHeight(null), null);
    // The fill runs from the end of the left edge to the start of the right edge, 180px wide in
    // the example above.
    TexturePainter.tileImage(g2, fillImage,
        leftX+leftImage.getWidth(null), height-fillImage.getHeight(null),
        rightX-leftImage.getWidth(null), fillImage.getHeight(null));
  }

  @Override
  public Insets getBorderInsets(Component comp) {
    return new Insets(topInset, leftInset, bottomInset, rightInset);
  }

  @Override
  public boolean isBorderOpaque() {
    return false;
  }
}
