/*
 * Holds the name, code and file attributes of one resource element. An absent attribute reads as
 * the DOM's empty string.
 */
package skin.parse;

import org.w3c.dom.Element;

public class ResourceEntry {
  public String name;
  public String code;
  public String file;

  public void load(ValueReader reader, Element element) {
    name = element.getAttribute("name");
    code = element.getAttribute("code");
    file = element.getAttribute("file");
  }
}
