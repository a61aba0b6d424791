package seat;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Seat skin pane
 * 
 */
public class SeatPane extends BaseSkin {
  /**
   * Background
   */
  public ImageSkin background;
  /**
   * Two text skins and then four icon images follow. Each comes from a child whose tag equals the
   * field name, such as "selfIcon".
   */
  public TextSkin name;
  public TextSkin balance;
  public ImageSkin selfIcon;
  public ImageSkin noteIcon;
  public ImageSkin tagIcon;
  public ImageSkin starIcon;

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
    // Called once for each element child of the SoldaTec "seats" element. Each such child is
    // looked up for all seven of these tag names.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element backgroundElement = elements.getElement("background");
    background = new ImageSkin();
    background.load(skinProvider, backgroundElement);

    Element nameElement = elements.getElement("name");
    name = new TextSkin();
    name.load(skinProvider, nameElement);

    Element balanceElement = elements.getElement("balance");
    balance = new TextSkin();
    balance.load(skinProvider, balanceElement);

    Element selfIconElement = elements.getElement("selfIcon");
    selfIcon = new ImageSkin();
    selfIcon.load(skinProvider, selfIconElement);

    Element noteIconElement = elements.getElement("noteIcon");
    noteIcon = new ImageSkin();
    noteIcon.load(skinProvider, noteIconElement);

    Element tagIconElement = elements.getElement("tagIcon");
    tagIcon = new ImageSkin();
    tagIcon.load(skinProvider, tagIconElement);

    Element starIconElement = elements.getElement("starIcon");
    starIcon = new ImageSkin();
    starIcon.load(skinProvider, starIconElement);

  }
}
