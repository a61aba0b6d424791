package ui.timebank;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * The time-bank countdown of a seat: its position, the panel behind it from the "skin" child and
 * the countdown text from the "label" child.
 */
public class TimeBankLabel extends BaseSkin {
  public PanelSkin skin;
  public TextSkin label;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    skin = new PanelSkin();
    skin.load(reader, lookup.find("skin"));
    label = new TextSkin();
    label.load(reader, lookup.find("label"));
  }
}
