/*
 * Loads the holdem pane. After the base class gets the element, load reads one child per public
 * field, each from the tag named like that field, and builds a new skin object for it. Besides the
 * filter controls shared with the other filter panes, it carries a slider background, a logo,
 * information text, its own table list, pool info and two CRM widgets. It also has a seats
 * dropdown that none of the other panes read.
 */
package velvetix;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import app.garnetro.GarneTroPane;
import tablelist.TableListPane;
import ui.checkbox.CheckboxLabel;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

/**
 * Holdem pane
 * 
 */
public class VelveTix extends BaseSkin {
  // Background image
  public SliderSkin background;
  /**
   * Together with the two check boxes and stakesCombo, this gives the same four filter tags that
   * TelsaLin and FilterPane read.
   */
  public DropdownList bettingTypeCombo;
  // Logo image
  public ImageSkin logoImage;
  // Information text
  public TextSkin informationText;
  // Default pane
  public TableListPane defaultPane;
  // Pool info
  public GarneTroPane poolInfo;
  // Static CRM image
  public ImageSkin staticCrmImage;
  // CRM list
  public PanelSkin crm;
  // Hide empty tables
  public CheckboxLabel hideEmptyCheckBox;
  // Hide full tables
  public CheckboxLabel hideFullCheckBox;
  public DropdownList stakesCombo;
  public DropdownList seatsCombo;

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
    // The base class gets the same provider and element first. Each field is then replaced by a
    // newly loaded object, in the order below.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element backgroundElement = elements.getElement("background");
    background = new SliderSkin();
    background.load(skinProvider, backgroundElement);

    Element bettingTypeComboElement = elements.getElement("bettingTypeCombo");
    bettingTypeCombo = new DropdownList();
    bettingTypeCombo.load(skinProvider, bettingTypeComboElement);

    Element logoImageElement = elements.getElement("logoImage");
    logoImage = new ImageSkin();
    logoImage.load(skinProvider, logoImageElement);

    Element informationTextElement = elements.getElement("informationText");
    informationText = new TextSkin();
    informationText.load(skinProvider, informationTextElement);

    // This is a nested TableListPane, distinct from TableLayout's own defaultPane; it loads its
    // tableList panel from this pane's defaultPane child.
    Element defaultPaneElement = elements.getElement("defaultPane");
    defaultPane = new TableListPane();
    defaultPane.load(skinProvider, defaultPaneElement);

    Element poolInfoElement = elements.getElement("poolInfo");
    poolInfo = new GarneTroPane();
    poolInfo.load(skinProvider, poolInfoElement);

    Element staticCrmImageElement = elements.getElement("staticCrmImage");
    staticCrmImage = new ImageSkin();
    staticCrmImage.load(skinProvider, staticCrmImageElement);

    Element crmElement = elements.getElement("crm");
    crm = new PanelSkin();
    crm.load(skinProvider, crmElement);

    Element hideEmptyCheckBoxElement = elements.getElement("hideEmptyCheckBox");
    hideEmptyCheckBox = new CheckboxLabel();
    hideEmptyCheckBox.load(skinProvider, hideEmptyCheckBoxElement);

    Element hideFullCheckBoxElement = elements.getElement("hideFullCheckBox");
    hideFullCheckBox = new CheckboxLabel();
    hideFullCheckBox.load(skinProvider, hideFullCheckBoxElement);

    Element stakesComboElement = elements.getElement("stakesCombo");
    stakesCombo = new DropdownList();
    stakesCombo.load(skinProvider, stakesComboElement);

    // Among the filter panes shown, only this one reads seatsCombo.
    Element seatsComboElement = elements.getElement("seatsCombo");
    seatsCombo = new DropdownList();
    seatsCombo.load(skinProvider, seatsComboElement);

  }
}
