/*
 * Skin for a four-state button: a normal, pressed, rollover and disabled image, a caption color
 * and outline color for each state, insets, and a caption text skin. load reads the shared
 * BaseSkin attributes and then all of its own fields from a single element, including the caption.
 */
package skin.parse;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class ButtonSkin extends BaseSkin {
  public BufferedImage normalImage;
  public BufferedImage pressedImage;
  public BufferedImage rolloverImage;
  public BufferedImage disabledImage;
  public TextSkin caption;
  public Insets insets;
  public Color captionColorNormal;
  public Color captionColorPressed;
  public Color captionColorRollover;
  public Color captionColorDisabled;
  public Color captionOutlineNormal;
  public Color captionOutlinePressed;
  public Color captionOutlineRollover;
  public Color captionOutlineDisabled;

  /**
   * The eight caption color fields are not set here and stay null until load runs.
   */
  public ButtonSkin(
      Point point,
      BufferedImage normalImage,
      BufferedImage pressedImage,
      BufferedImage rolloverImage,
      BufferedImage disabledImage,
      TextSkin caption,
      Insets insets) {
    super(point);
    this.normalImage = normalImage;
    this.pressedImage = pressedImage;
    this.rolloverImage = rolloverImage;
    this.disabledImage = disabledImage;
    this.caption = caption;
    this.insets = insets;
  }

  public ButtonSkin() {
    super();
  }

  @Override
  public void load(ValueReader reader, Element element) {
    // Position, scale and the property map come from the button element's own attributes.
    super.load(reader, element);
    normalImage = reader.parseImage(element.getAttribute("normal"));
    pressedImage = reader.parseImage(element.getAttribute("pressed"));
    rolloverImage = reader.parseImage(element.getAttribute("rollover"));
    disabledImage = reader.parseImage(element.getAttribute("disabled"));
    captionColorNormal = reader.parseColor(element.getAttribute("captionColorNormal"));
    captionColorPressed = reader.parseColor(element.getAttribute("captionColorPressed"));
    captionColorRollover = reader.parseColor(element.getAttribute("captionColorRollover"));
    captionColorDisabled = reader.parseColor(element.getAttribute("captionColorDisabled"));
    captionOutlineNormal = reader.parseColor(element.getAttribute("captionOutlineNormal"));
    captionOutlinePressed = reader.parseColor(element.getAttribute("captionOutlinePressed"));
    captionOutlineRollover = reader.parseColor(element.getAttribute("captionOutlineRollover"));
    captionOutlineDisabled = reader.parseColor(element.getAttribute("captionOutlineDisabled"));
    // With ValueParser, an empty "insets" gives null. Otherwise it must hold four comma-separated
    // integers.
    insets = reader.parseInsets(element.getAttribute("insets"));
    // The caption is loaded from the button's own element, not from a child. Its TextSkin
    // attributes (stringKey, size, textType, color, align) and its BaseSkin attributes such as
    // "pos" therefore come from the same attributes as the button's.
    caption = new TextSkin();
    caption.load(reader, element);
  }
}
