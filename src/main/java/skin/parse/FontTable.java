/*
 * Reads font definitions keyed by id from XML and picks the variant that fits an OS and platform.
 * Each child element gives a "default" FontSpec plus optional per-OS or per-platform overrides
 * taken from its "font-overrides" attribute. Each override is stored under a "<os>:<platform>"
 * key. getFont then scans those keys in insertion order and returns the first match, falling back
 * to the default when nothing matches.
 */
package skin.parse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FontTable {
  /**
   * Maps each font id to a LinkedHashMap from key to FontSpec, with "default" always inserted
   * first.
   */
  private Map fontsById = new HashMap();

  public void load(ValueReader reader, Element element) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node context = children.item(i);
      if (context.getNodeType() == 1) {
        Element fontElement = (Element) context;

        String id = fontElement.getAttribute("id");
        // A LinkedHashMap keeps insertion order, so getFont scans "default" first and then the
        // overrides in the order they were written. If two elements share an id, the later one
        // replaces the earlier one.
        Map fonts = new LinkedHashMap();
        fontsById.put(id, fonts);

        FontSpec font = new FontSpec();
        font.size = reader.parseFloat(fontElement.getAttribute("size"));
        font.family = fontElement.getAttribute("font-family");
        font.style = parseStyle(fontElement.getAttribute("style"));

        String antiAliasString = fontElement.getAttribute("antiAlias");
        // An absent or empty attribute means true. Otherwise Boolean.valueOf applies, so "false"
        // and "yes" both give false.
        font.antiAlias = antiAliasString.equals("") || Boolean.valueOf(antiAliasString);
        fonts.put("default", font);

        // Entries are separated by commas, and each entry's fields by the separator given to
        // split. Index 0 is the OS, 2 the size, 3 the style, 4 an optional Platform2 name, 5 the
        // family and 6 the antiAlias flag. Example: "any:0:11:PLAIN:win32:Serif:" stores size 11,
        // style 0 and family "Serif" under "any:win32", and inherits antiAlias because field 6 is
        // empty.
        String overrides = fontElement.getAttribute("font-overrides");

        if (overrides != null && !overrides.equals("")) {
          String[] elements = overrides.split(",");
          for (String override : elements) {
            // The limit -1 keeps trailing empty fields, so a blank antiAlias still counts as field
            // 6. Fewer than four fields throws ArrayIndexOutOfBoundsException.
            String[] data = override.split(":", -1);
            String platformStr = data[0];
            FontSpec overrideFont = new FontSpec();
            overrideFont.size = Float.parseFloat(data[2]);
            overrideFont.style = parseStyle(data[3]);
            overrideFont.family = "";

            String key = platformStr + ":";

            if (data.length > 4) {
              overrideFont.family = data.length > 5 ? data[5] : "";
              // Platform2.valueOf throws IllegalArgumentException for a name that is not a
              // constant.
              key += Platform2.valueOf(data[4]);
            } else {
              // Without a platform field the override has no family and is stored under
              // "<os>:any".
              key += Platform2.any;
            }

            // An override inherits the default's antiAlias unless field 6 is present and
            // non-empty.
            overrideFont.antiAlias = font.antiAlias;
            if (data.length > 6 && !data[6].equals("")) {
              overrideFont.antiAlias = Boolean.parseBoolean(data[6]);
            }

            fonts.put(key, overrideFont);
          }
        }
      }
    }
  }

  /**
   * Returns the default spec unless a scanned key matches one of three ways: it equals the built
   * key exactly, or its OS part equals currentOs with platform "any", or its OS part is "any" with
   * the platform equal to currentPlatform's name. The first match in insertion order wins, even if
   * a more specific key comes later. Example: keys "default" and "any:win32" with ("mac", win32)
   * gives the "any:win32" spec. An unknown fontKey throws NullPointerException.
   */
  public FontSpec getFont(String fontKey, String currentOs, Platform2 currentPlatform) {
    String keyStr =
        (currentOs.equals("") ? "any" : currentOs)
            + ":"
            + (currentPlatform.equals("") ? "any" : currentPlatform);
    Map overrides = (Map) fontsById.get(fontKey);
    FontSpec spec = (FontSpec) overrides.get("default");

    for (String key : (Set<String>) overrides.keySet()) {
      if (key.equals(keyStr)) {
        spec = (FontSpec) overrides.get(key);
        break;
      }

      String string1 = getFirstPart(key);
      String string2 = getSecondPart(key);

      if (string1.equals(currentOs) && string2.equals("any")) {
        spec = (FontSpec) overrides.get(string1 + ":" + string2);
        break;
      } else if (string2.equals(currentPlatform.name()) && string1.equals("any")) {
        spec = (FontSpec) overrides.get(string1 + ":" + string2);
        break;
      }
    }

    return spec;
  }

  private int parseStyle(String font) {
    // "PLAIN" gives 0 and "ITALIC" gives 2, the java.awt.Font PLAIN and ITALIC values. Any other
    // text, including "", gives 1, which is Font.BOLD.
    return font.equals("PLAIN") ? 0 : font.equals("ITALIC") ? 2 : 1;
  }

  private String getFirstPart(String string) {
    // Splits at the first occurrence of char code 58. A key without it, such as "default", gives
    // "" for both parts, so it never matches in getFont.
    int index = string.indexOf(58);
    return index != -1 ? string.substring(0, index) : "";
  }

  private String getSecondPart(String string) {
    int index = string.indexOf(58);
    return index != -1 ? string.substring(index + 1, string.length()) : "";
  }

  @Override
  public String toString() {
    // Lists each id followed by its keys and specs, with one tab-indented "key = spec" line each
    // and a blank line after each id.
    StringBuilder builder = new StringBuilder();

    for (Map.Entry entry : (Set<Map.Entry>) fontsById.entrySet()) {
      builder.append((String) entry.getKey()).append(":\n");

      for (Map.Entry subEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
        builder
            .append("\t")
            .append((String) subEntry.getKey())
            .append(" = ")
            .append(subEntry.getValue())
            .append("\n");
      }

      builder.append("\n");
    }

    return builder.toString();
  }
}
