/*
 * Skin that shows a single image, read from the "img" attribute after the shared BaseSkin
 * attributes.
 */
package skin.parse;

import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class ImageSkin extends BaseSkin {
  public BufferedImage image;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    image = reader.parseImage(element.getAttribute("img"));
  }
}
