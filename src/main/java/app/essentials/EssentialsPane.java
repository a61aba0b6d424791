package app.essentials;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * A caption and value pair of the tournament essentials, read from the children of the same
 * names.
 */
public class EssentialsPane extends BaseSkin {
  public TextSkin caption;
  public TextSkin value;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    caption = new TextSkin();
    caption.load(reader, lookup.find("caption"));
    value = new TextSkin();
    value.load(reader, lookup.find("value"));
  }
}
