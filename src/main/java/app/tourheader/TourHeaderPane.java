package app.tourheader;

import org.w3c.dom.Element;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

/**
 * The header of a tournament panel: the prize pool caption and the status text shown while the
 * tournament waits, each read from the child named like its field.
 */
public class TourHeaderPane extends BaseSkin {
  public TextSkin prizePoolCaption;
  public TextSkin status;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    prizePoolCaption = new TextSkin();
    prizePoolCaption.load(reader, lookup.find("prizePoolCaption"));
    status = new TextSkin();
    status.load(reader, lookup.find("status"));
  }
}
