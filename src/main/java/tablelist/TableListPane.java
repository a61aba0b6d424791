package tablelist;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Pane with table list
 * 
 */
public class TableListPane extends BaseSkin {
  // Panel with list of tables
  public PanelSkin tableList;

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
    // The pane's own element is read by the base class before its single "tableList" child.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    // This is the only child read; any other child elements of this pane are not loaded here.
    Element tableListElement = elements.getElement("tableList");
    tableList = new PanelSkin();
    tableList.load(skinProvider, tableListElement);

  }
}
