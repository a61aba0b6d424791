/*
 * Holds the attributes that every skin element shares: position, removed flag, property map, scale
 * and unique name. Subclasses call super.load first and then read their own attributes from the
 * same element. The static child helper loads a given skin from a named child element and returns
 * it, so a caller can create and assign a part in one expression.
 */
package skin.parse;

import java.awt.Point;
import java.util.Map;

import org.w3c.dom.Element;

public class BaseSkin {
  public Point position;
  public boolean removed;
  public Map properties;
  public float scale;
  public String uniqueName;

  public BaseSkin() {
  }

  public BaseSkin(Point point) {
    position = point;
  }

  /**
   * Throws NullPointerException while position is null, as after the no-arg constructor or after
   * ValueParser parses an empty "pos".
   */
  public int getX() {
    return position.x;
  }

  public int getY() {
    return position.y;
  }

  /**
   * Throws NullPointerException when properties is null, which is what ValueParser.parseMap
   * returns for an empty "properties" attribute.
   */
  public String getProperty(String key) {
    return (String) properties.get(key);
  }

  public void load(ValueReader reader, Element element) {
    position = reader.parsePoint(element.getAttribute("pos"));
    removed = reader.parseBoolean(element.getAttribute("removed"));
    properties = reader.parseMap(element.getAttribute("properties"));
    scale = reader.parseFloat(element.getAttribute("scale"));
    uniqueName = element.getAttribute("uniqueName");
  }

  /**
   * Loads skin from the child element called name and returns it.
   */
  protected static <T extends BaseSkin> T child(T skin, ValueReader reader, ElementLookup lookup, String name) {
    skin.load(reader, lookup.find(name));
    return skin;
  }
}
