/*
 * Reads one plain BaseSkin from the child element keyed "Dummy". The class itself extends nothing,
 * so the outer element supplies no values of its own.
 */
package ui.placeholder;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class PlaceholderLayout {
  public BaseSkin content;

  public void load(ValueReader reader, Element element) {
    ElementLookup lookup = new ElementLookup(element);

    Element content = lookup.find("Dummy");
    this.content = new BaseSkin();
    this.content.load(reader, content);
  }
}
