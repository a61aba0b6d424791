/*
 * Loads the lobby's table layout from a skin element. After the base class gets the element, load
 * reads one child per public field, each from the tag with the same name as the field, and builds
 * and loads a new skin object for it. Several pane classes are reused under different tags:
 * TelsaLin is loaded for both sevenCardStudPane and telesinaPane, and FilterPane for both
 * fiveCardDrawPane and thirtyTwoCardDrawPane. Each of those pairs therefore expects the same set
 * of child tag names.
 */
package tablelayout;

import skin.parse.ButtonEdgeSkin;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.SliderSkin;
import skin.parse.ValueReader;
import filterpane.FilterPane;
import velvetix.VelveTix;
import telsalin.TelsaLin;
import veldavan.VeldaVan;
import playerpreview.PlayerPreviewPane;
import tablelist.TableListPane;
import tablepreview.TablePreviewPane;

import org.w3c.dom.Element;

/**
 * Table layout
 * 
 */
public class TableLayout extends BaseSkin {
  // Background image
  public SliderSkin background;
  // Table preview
  public TablePreviewPane tablePreviewPane;
  // Default pane
  public TableListPane defaultPane;
  // Holdem pane
  public VelveTix velveTix;
  // Seven card stud pane
  public TelsaLin sevenCardStudPane;
  // Omaha pane
  public VeldaVan omahaPane;
  // Five card draw pane
  public FilterPane fiveCardDrawPane;

  /**
   * These four buttons are all ButtonEdgeSkin and differ only in the tag they are read from.
   */
  public ButtonEdgeSkin holdemButton;

  public ButtonEdgeSkin omahaButton;

  public ButtonEdgeSkin sevenCardStudButton;

  public ButtonEdgeSkin fiveCardDrawButton;
  // Player preview pane
  public PlayerPreviewPane playerPreviewPane;

  // Telesina
  public ButtonEdgeSkin telesinaButton;
  /**
   * This is the same type as sevenCardStudPane, so its skin element is read for the same four
   * child tags.
   */
  public TelsaLin telesinaPane;

  // 32 Card Draw
  public ButtonEdgeSkin thirtyTwoCardDrawButton;
  /**
   * This is the same type as fiveCardDrawPane; the two differ only in the tag each is loaded from.
   */
  public FilterPane thirtyTwoCardDrawPane;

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
    // The base class runs first, with the same provider and element. Every field below is then
    // replaced by a new object, so a repeated load discards the earlier skins.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element backgroundElement = elements.getElement("background");
    background = new SliderSkin();
    background.load(skinProvider, backgroundElement);

    // TablePreviewPane loads a SoldaTec in turn, so the seats, sit-down buttons and dealer buttons
    // are all built during this call.
    Element tablePreviewPaneElement = elements.getElement("tablePreviewPane");
    tablePreviewPane = new TablePreviewPane();
    tablePreviewPane.load(skinProvider, tablePreviewPaneElement);

    // This defaultPane is separate from the TableListPane that velveTix loads under its own
    // defaultPane tag.
    Element defaultPaneElement = elements.getElement("defaultPane");
    defaultPane = new TableListPane();
    defaultPane.load(skinProvider, defaultPaneElement);

    Element velveTixElement = elements.getElement("velveTix");
    velveTix = new VelveTix();
    velveTix.load(skinProvider, velveTixElement);

    Element sevenCardStudPaneElement = elements.getElement("sevenCardStudPane");
    sevenCardStudPane = new TelsaLin();
    sevenCardStudPane.load(skinProvider, sevenCardStudPaneElement);

    Element omahaPaneElement = elements.getElement("omahaPane");
    omahaPane = new VeldaVan();
    omahaPane.load(skinProvider, omahaPaneElement);

    Element fiveCardDrawPaneElement = elements.getElement("fiveCardDrawPane");
    fiveCardDrawPane = new FilterPane();
    fiveCardDrawPane.load(skinProvider, fiveCardDrawPaneElement);

    Element holdemButtonElement = elements.getElement("holdemButton");
    holdemButton = new ButtonEdgeSkin();
    holdemButton.load(skinProvider, holdemButtonElement);

    Element omahaButtonElement = elements.getElement("omahaButton");
    omahaButton = new ButtonEdgeSkin();
    omahaButton.load(skinProvider, omahaButtonElement);

    Element sevenCardStudButtonElement = elements.getElement("sevenCardStudButton");
    sevenCardStudButton = new ButtonEdgeSkin();
    sevenCardStudButton.load(skinProvider, sevenCardStudButtonElement);

    Element fiveCardDrawButtonElement = elements.getElement("fiveCardDrawButton");
    fiveCardDrawButton = new ButtonEdgeSkin();
    fiveCardDrawButton.load(skinProvider, fiveCardDrawButtonElement);

    // The local variable drops the Pane suffix, but the tag read is playerPreviewPane.
    Element playerPreviewElement = elements.getElement("playerPreviewPane");
    playerPreviewPane = new PlayerPreviewPane();
    playerPreviewPane.load(skinProvider, playerPreviewElement);

    Element telesinaButtonElement = elements.getElement("telesinaButton");
    telesinaButton = new ButtonEdgeSkin();
    telesinaButton.load(skinProvider, telesinaButtonElement);

    // The variable name drops the Pane suffix, but the tag read is telesinaPane.
    Element telesinaElement = elements.getElement("telesinaPane");
    telesinaPane = new TelsaLin();
    telesinaPane.load(skinProvider, telesinaElement);

    Element thirtyTwoCardDrawButtonElement = elements.getElement("thirtyTwoCardDrawButton");
    thirtyTwoCardDrawButton = new ButtonEdgeSkin();
    thirtyTwoCardDrawButton.load(skinProvider, thirtyTwoCardDrawButtonElement);

    Element thirtyTwoCardDrawPaneElement = elements.getElement("thirtyTwoCardDrawPane");
    thirtyTwoCardDrawPane = new FilterPane();
    thirtyTwoCardDrawPane.load(skinProvider, thirtyTwoCardDrawPaneElement);

  }
}
