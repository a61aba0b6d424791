/*
 * Skin made of nine images named by their place in a 3 by 3 grid (corners, edges and center), plus
 * a picture width and height. load reads the shared BaseSkin attributes first. It then reads each
 * image and both sizes from attributes of the same element, each named exactly like its field.
 */
package skin.parse;

import java.awt.image.BufferedImage;

import org.w3c.dom.Element;

public class NinePatchSkin extends BaseSkin {
  public BufferedImage topLeftImage;
  public BufferedImage topCenterImage;
  public BufferedImage topRightImage;
  public BufferedImage midLeftImage;
  public BufferedImage midCenterImage;
  public BufferedImage midRightImage;
  public BufferedImage bottomLeftImage;
  public BufferedImage bottomCenterImage;
  public BufferedImage bottomRightImage;
  public int pictureWidth;
  public int pictureHeight;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    topLeftImage = reader.parseImage(element.getAttribute("topLeftImage"));
    topCenterImage = reader.parseImage(element.getAttribute("topCenterImage"));
    topRightImage = reader.parseImage(element.getAttribute("topRightImage"));
    midLeftImage = reader.parseImage(element.getAttribute("midLeftImage"));
    midCenterImage = reader.parseImage(element.getAttribute("midCenterImage"));
    midRightImage = reader.parseImage(element.getAttribute("midRightImage"));
    bottomLeftImage = reader.parseImage(element.getAttribute("bottomLeftImage"));
    bottomCenterImage = reader.parseImage(element.getAttribute("bottomCenterImage"));
    bottomRightImage = reader.parseImage(element.getAttribute("bottomRightImage"));
    // With ValueParser, a missing or empty pictureWidth or pictureHeight gives 0, and a missing
    // image gives whatever parseImage returns for "".
    pictureWidth = reader.parseInt(element.getAttribute("pictureWidth"));
    pictureHeight = reader.parseInt(element.getAttribute("pictureHeight"));
  }
}
