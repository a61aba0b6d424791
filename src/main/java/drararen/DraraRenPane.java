package drararen;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Sit down button pane
 * 
 */
public class DraraRenPane extends BaseSkin {
  /**
   * Button
   */
  public ButtonSkin button;

  /**
   * Call this method to load pane's layout
   * 
   * @param skinProvider
   *          Skin provider
   * @param element
   *          Element to load from
   */
  @Override
  public void load(ValueReader skinProvider, Element element) {
    // Built once per element child of "sitDownButtons". Each one is looked up for a "button"
    // child, loaded as ButtonSkin, not ButtonEdgeSkin.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element buttonElement = elements.getElement("button");
    button = new ButtonSkin();
    button.load(skinProvider, buttonElement);

  }
}
