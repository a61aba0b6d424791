/*
 * Image skin with an orientation, a crop flag and an integer magnitude, loaded after the "img" and
 * BaseSkin attributes.
 */
package skin.parse;

import org.w3c.dom.Element;

public class SliderSkin extends ImageSkin {
  public Orientation orientation;
  public int magnitude;
  public boolean crop;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    orientation = reader.parseOrientation(element.getAttribute("orientation"));
    // With ValueParser, crop is true only for "true" in any letter case.
    crop = reader.parseBoolean(element.getAttribute("crop"));
    magnitude = reader.parseInt(element.getAttribute("magnitude"));
  }
}
