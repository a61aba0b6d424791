/*
 * Implements every ValueReader method except parseString, parseFontInfo and parseImage, which are
 * left to subclasses. A null or empty string gives null for object results, 0 for numbers and
 * false for booleans. Malformed text is not caught, so NumberFormatException,
 * IllegalArgumentException or ArrayIndexOutOfBoundsException reach the skin's load.
 */
package skin.parse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

public abstract class ValueParser implements ValueReader {
  public Insets parseInsets(String string) {
    if (isEmpty(string)) {
      return null;
    }

    // The four values fill the Insets constructor in its order of top, left, bottom, right. So
    // "1,2,3,4" gives top 1, left 2, bottom 3 and right 4. Spaces around numbers make
    // Integer.parseInt throw.
    String[] values = string.split(",");
    return new Insets(
      Integer.parseInt(values[0]),
      Integer.parseInt(values[1]),
      Integer.parseInt(values[2]),
      Integer.parseInt(values[3]));
  }

  private boolean isEmpty(String string) {
    return string == null || string.equals("");
  }

  public Orientation parseOrientation(String string) {
    if (isEmpty(string)) {
      return null;
    }
    return Orientation.valueOf(string);
  }

  public int parseInt(String string) {
    if (isEmpty(string)) {
      return 0;
    }
    return Integer.parseInt(string);
  }

  public float parseFloat(String string) {
    if (isEmpty(string)) {
      return 0;
    }
    return Float.parseFloat(string);
  }

  public Color parseColor(String string) {
    if (isEmpty(string)) {
      return null;
    }
    // Color.decode accepts forms like "#FF0000", "0xFF0000" or a decimal integer, and throws
    // NumberFormatException otherwise.
    return Color.decode(string);
  }

  public Point parsePoint(String string) {
    if (isEmpty(string)) {
      return null;
    }
    String[] values = string.split(",");
    return new Point(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
  }

  public Map parseMap(String string) {
    if (isEmpty(string)) {
      return null;
    }
    Map map = new HashMap();
    // For example, "a=1;b=2" gives {a=1, b=2}. An entry without "=" throws
    // ArrayIndexOutOfBoundsException, a repeated key keeps the last value, and "a=b=c" stores only
    // "b".
    String[] elements = string.split(";");
    for (String element : elements) {
      String[] values = element.split("=");
      map.put(values[0], values[1]);
    }
    return map;
  }

  public Dimension parseDimension(String string) {
    if (isEmpty(string)) {
      return null;
    }
    String[] values = string.split(",");
    return new Dimension(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
  }

  public boolean parseBoolean(String string) {
    // True only for "true" in any letter case. Null and "" give false.
    return Boolean.valueOf(string);
  }

  public Alignment parseAlignment(String string) {
    if (isEmpty(string)) {
      return null;
    }
    return Alignment.valueOf(string);
  }
}
