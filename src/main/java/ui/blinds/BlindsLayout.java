/*
 * Reads three text skins from the child elements of one skin element, after the inherited base
 * values.
 */
package ui.blinds;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class BlindsLayout extends BaseSkin {
  public TextSkin blindsText;
  public TextSkin ante;
  public TextSkin levelHeader;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);

    ElementLookup lookup = new ElementLookup(element);

    // The local names title and content do not match the keys. The field filled is the one named
    // by the key, here blindsText and then ante.
    Element title = lookup.find("blindsText");
    this.blindsText = new TextSkin();
    this.blindsText.load(reader, title);
    Element content = lookup.find("ante");
    this.ante = new TextSkin();
    this.ante.load(reader, content);
    Element levelHeader = lookup.find("levelHeader");
    this.levelHeader = new TextSkin();
    this.levelHeader.load(reader, levelHeader);
  }
}
