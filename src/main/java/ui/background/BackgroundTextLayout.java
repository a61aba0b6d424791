/*
 * Reads a background slider skin and two text skins from the child elements of one skin element.
 * Unlike the layouts that extend BaseSkin, it has no base values of its own, so nothing is read
 * from the element itself.
 */
package ui.background;

import skin.parse.ElementLookup;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class BackgroundTextLayout {
  public SliderSkin background;
  public TextSkin text;
  public TextSkin alternate;
  
  public void load(ValueReader reader, Element element) {
    ElementLookup lookup = new ElementLookup(element);

    Element background = lookup.find("background");
    this.background = new SliderSkin();
    this.background.load(reader, background);
    Element text = lookup.find("text");
    this.text = new TextSkin();
    this.text.load(reader, text);
    Element alternate = lookup.find("alternate");
    this.alternate = new TextSkin();
    this.alternate.load(reader, alternate);
  }
}
