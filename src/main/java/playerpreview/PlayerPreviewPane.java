/*
 * Loads the player preview pane's skin from an XML element. load first hands the element to the
 * base class, then reads three children by tag names matching the fields and builds a new button,
 * panel and text skin from them, in that order.
 */
package playerpreview;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Player preview pane
 * 
 */
public class PlayerPreviewPane extends BaseSkin {
  public ButtonEdgeSkin openTableButton;
  public PanelSkin playersList;
  public TextSkin tableName;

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
    // The base class gets the same provider and element before any child is read. Calling load
    // again replaces all three fields with new objects.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element openTableButtonElement = elements.getElement("openTableButton");
    openTableButton = new ButtonEdgeSkin();
    openTableButton.load(skinProvider, openTableButtonElement);

    Element playersListElement = elements.getElement("playersList");
    playersList = new PanelSkin();
    playersList.load(skinProvider, playersListElement);

    Element tableNameElement = elements.getElement("tableName");
    tableName = new TextSkin();
    tableName.load(skinProvider, tableNameElement);

  }
}
