/*
 * Builds a map from PropertyKey to string, with one entry per child element of the given element.
 * The key comes from each child's "name" attribute. The value comes from its "value" attribute or,
 * when that is empty, from nested child elements.
 */
package skin.parse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import config.PropertyKey;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PropertyMap {
  private Map values = new HashMap();

  public void load(ValueReader reader, Element element) {
    NodeList children = element.getChildNodes();

    for (int i = 0; i < children.getLength(); ++i) {
      Node context = children.item(i);
      if (context.getNodeType() == 1) {
        Element child = (Element) context;
        // PropertyKey.valueOf turns the attribute text into the key. Its behavior on an unknown
        // name decides whether an unknown name fails here.
        PropertyKey name = PropertyKey.valueOf(child.getAttribute("name"));
        String s = child.getAttribute("value");

        // Without a "value" attribute, the text of the last child element is used.
        if (s == null || s.equals("")) {
          for (int j = 0; j < child.getChildNodes().getLength(); ++j) {
            Node node = child.getChildNodes().item(j);
            // Only the first child node of each nested element is read, and later elements
            // overwrite s. So <p name="X"><a>1</a><b>2</b></p> gives "2", and an empty <b/> gives
            // "".
            if (node.getNodeType() == 1) {
              Node text = node.getFirstChild();
              s = text == null ? "" : text.getNodeValue();
            }
          }
        }

        // If a name appears twice, the later value replaces the earlier one.
        values.put(name, s);
      }
    }
  }

  public String get(PropertyKey key) {
    // Returns null for a key that no loaded child named.
    return (String) values.get(key);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
      builder
          .append(entry.getKey())
          .append("=")
          .append((String) entry.getValue())
          .append("\n");
    }
    return builder.toString();
  }
}
