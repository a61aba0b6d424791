/*
 * Loads the table preview pane. After the base class gets the element, load reads four children by
 * tag names matching the fields and builds a new skin object for each.
 */
package tablepreview;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import soldatec.SoldaTec;

import org.w3c.dom.Element;

/**
 * Table preview pane
 * 
 */
public class TablePreviewPane extends BaseSkin {
  /**
   * This is a SoldaTec, so loading it also builds the seat panes, sit-down buttons and dealer
   * button images from its own child containers.
   */
  public SoldaTec tablePreview;
  // Table name
  public TextSkin tableName;
  // Table structure
  public TextSkin tableStructure;

  /**
   * It has the same type and tag name as PlayerPreviewPane's openTableButton, but each pane reads
   * it through its own ElementLookup.
   */
  public ButtonEdgeSkin openTableButton;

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
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element tablePreviewElement = elements.getElement("tablePreview");
    tablePreview = new SoldaTec();
    tablePreview.load(skinProvider, tablePreviewElement);

    Element tableNameElement = elements.getElement("tableName");
    tableName = new TextSkin();
    tableName.load(skinProvider, tableNameElement);

    Element tableStructureElement = elements.getElement("tableStructure");
    tableStructure = new TextSkin();
    tableStructure.load(skinProvider, tableStructureElement);

    Element openTableButtonElement = elements.getElement("openTableButton");
    openTableButton = new ButtonEdgeSkin();
    openTableButton.load(skinProvider, openTableButtonElement);

  }
}
