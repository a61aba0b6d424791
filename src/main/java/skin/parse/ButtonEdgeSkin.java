/*
 * Extends a button skin with left and right edge images for each of the four states, plus four
 * center images and a width. Loading first runs ButtonSkin.load, which fills the base state
 * images, caption colors, insets and caption. It then reads twelve more images and the width from
 * the same element. The base images come from "normal", "pressed" and so on, while the center
 * images come from different attributes such as "normalImage", so the two sets can differ.
 */
package skin.parse;

import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class ButtonEdgeSkin extends ButtonSkin {
  public BufferedImage normalLeftImage;
  public BufferedImage normalRightImage;
  public BufferedImage pressedLeftImage;
  public BufferedImage pressedRightImage;
  public BufferedImage rolloverLeftImage;
  public BufferedImage rolloverRightImage;
  public BufferedImage disabledLeftImage;
  public BufferedImage disabledRightImage;
  public BufferedImage normalCenter;
  public BufferedImage disabledCenter;
  public BufferedImage rolloverCenter;
  public BufferedImage pressedCenter;
  public int width;

  /**
   * Sets only the base button fields and the eight edge images. The four center images stay null
   * and width stays 0, as do the caption colors inherited from ButtonSkin.
   */
  public ButtonEdgeSkin(
      Point position,
      BufferedImage normalImage,
      BufferedImage pressedImage,
      BufferedImage rolloverImage,
      BufferedImage disabledImage,
      TextSkin caption,
      Insets insets,
      BufferedImage normalLeftImage,
      BufferedImage normalRightImage,
      BufferedImage pressedLeftImage,
      BufferedImage pressedRightImage,
      BufferedImage rolloverLeftImage,
      BufferedImage rolloverRightImage,
      BufferedImage disabledLeftImage,
      BufferedImage disabledRightImage) {
    super(position, normalImage, pressedImage, rolloverImage, disabledImage, caption, insets);
    this.normalLeftImage = normalLeftImage;
    this.normalRightImage = normalRightImage;
    this.pressedLeftImage = pressedLeftImage;
    this.pressedRightImage = pressedRightImage;
    this.rolloverLeftImage = rolloverLeftImage;
    this.rolloverRightImage = rolloverRightImage;
    this.disabledLeftImage = disabledLeftImage;
    this.disabledRightImage = disabledRightImage;
  }

  public ButtonEdgeSkin() {
    super();
  }

  @Override
  public void load(ValueReader reader, Element element) {
    // This must come first, because it sets position, caption and insets, which the edge fields
    // below do not touch.
    super.load(reader, element);
    normalLeftImage = reader.parseImage(element.getAttribute("normalLeft"));
    normalRightImage = reader.parseImage(element.getAttribute("normalRight"));
    pressedLeftImage = reader.parseImage(element.getAttribute("pressedLeft"));
    pressedRightImage = reader.parseImage(element.getAttribute("pressedRight"));
    rolloverLeftImage = reader.parseImage(element.getAttribute("rolloverLeft"));
    rolloverRightImage = reader.parseImage(element.getAttribute("rolloverRight"));
    disabledLeftImage = reader.parseImage(element.getAttribute("disabledLeft"));
    disabledRightImage = reader.parseImage(element.getAttribute("disabledRight"));
    // These read "normalImage", "disabledImage", "rolloverImage" and "pressedImage", not the
    // shorter names that ButtonSkin uses for normalImage and the other base images.
    normalCenter = reader.parseImage(element.getAttribute("normalImage"));
    disabledCenter = reader.parseImage(element.getAttribute("disabledImage"));
    rolloverCenter = reader.parseImage(element.getAttribute("rolloverImage"));
    pressedCenter = reader.parseImage(element.getAttribute("pressedImage"));
    // With ValueParser, a missing or empty "width" gives 0.
    width = reader.parseInt(element.getAttribute("width"));
  }
}
