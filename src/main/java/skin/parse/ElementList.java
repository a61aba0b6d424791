/*
 * Turns each child element of the given element into a ResourceEntry, in document order, and
 * stores them in children. Text, comment and other non-element nodes are skipped. Each call
 * replaces the list with a new one.
 */
package skin.parse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ElementList {
  public List children;

  public void load(ValueReader reader, Element element) {
    children = new ArrayList();
    for (int i = 0; i < element.getChildNodes().getLength(); ++i) {
      ResourceEntry child = new ResourceEntry();
      Node context = element.getChildNodes().item(i);
      // DOM node type 1 is Node.ELEMENT_NODE, so the cast below cannot fail.
      if (context.getNodeType() == 1) {
        child.load(reader, (Element) context);
        children.add(child);
      }
    }
  }
}
