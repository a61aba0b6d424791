package skin.parse;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Finds the direct child element of a skin element by its exact tag name. Callers name the same
 * look-up getElement, find, child, getChild or get; each returns null when there is no such child.
 * An XML name cannot start with a digit, so a numbered child such as "3" is written "_3".
 */
public class ElementLookup {
  private final Element element;

  public ElementLookup(Element element) {
    this.element = element;
  }

  public Element getElement(String name) {
    if (Character.isDigit(name.charAt(0))) {
      name = "_" + name;
    }
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(name)) {
        return (Element) node;
      }
    }
    return null;
  }

  public Element find(String name) {
    return getElement(name);
  }

  public Element child(String name) {
    return getElement(name);
  }

  public Element getChild(String name) {
    return getElement(name);
  }

  public Element get(String name) {
    return getElement(name);
  }
}
