/*
 * Builds a frame skin from one XML element by looking up four named child elements and loading
 * each one: a slider skin for "background", and image skins for "button", "minimizearrow" and
 * "maximizearrow". The frame element's own attributes are not read. Every call to load replaces
 * all four fields with new objects.
 */
package skin.frame;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class FrameSkin {
  public SliderSkin background;
  public ImageSkin button;
  public ImageSkin minimizeArrow;
  public ImageSkin maximizeArrow;

  /**
   * The four parts load in a fixed order, and each one depends only on its own child element.
   */
  public void load(ValueReader reader, Element element) {
    ElementLookup lookup = new ElementLookup(element);
    Element backgroundElement = lookup.find("background");
    background = new SliderSkin();
    background.load(reader, backgroundElement);

    Element buttonElement = lookup.find("button");
    button = new ImageSkin();
    button.load(reader, buttonElement);

    Element minimizeArrowElement = lookup.find("minimizearrow");
    minimizeArrow = new ImageSkin();
    minimizeArrow.load(reader, minimizeArrowElement);

    Element maximizeArrowElement = lookup.find("maximizearrow");
    maximizeArrow = new ImageSkin();
    maximizeArrow.load(reader, maximizeArrowElement);
  }
}
