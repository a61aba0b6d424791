package ui.sitdown;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * A sit-down button of one seat: its position, and the text button read from the "action" child.
 */
public class DraraRen extends BaseSkin {
  public LinkTextSkin action;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    action = new LinkTextSkin();
    action.load(reader, new ElementLookup(element).find("action"));
  }
}
