/*
 * The contract each skin's load uses to turn raw attribute text into typed values. Each skin
 * passes the attribute string exactly as read. ValueParser supplies most of the methods, and
 * implementers supply image, font and string resolution.
 */
package skin.parse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Map;

public interface ValueReader {
  public Point parsePoint(String string);
  public Map parseMap(String string);
  public String parseString(String string);
  public Dimension parseDimension(String string);
  public FontInfo parseFontInfo(String string);
  public Color parseColor(String string);
  public boolean parseBoolean(String string);
  public Alignment parseAlignment(String string);
  public BufferedImage parseImage(String string);
  public Insets parseInsets(String string);
  public Orientation parseOrientation(String string);
  public int parseInt(String string);
  public float parseFloat(String string);
}
