package buttons;

import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.sitdown.DraraRen;

import org.w3c.dom.Element;

/**
 * The sit-down button of one seat as the table's seat view draws it: the seat's sit-down entry
 * with the button images read from its "button" child.
 */
public class SitDownButton extends DraraRen {
  public ButtonSkin buttonSkin;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    buttonSkin = new ButtonSkin();
    buttonSkin.load(reader, new ElementLookup(element).find("button"));
  }
}
