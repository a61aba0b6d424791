package filterpane;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.checkbox.CheckboxLabel;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

/**
 * Filter pane
 * 
 */
public class FilterPane extends BaseSkin {
  // Hide full tables
  public CheckboxLabel hideFullCheckBox;
  // Hide empty tables
  public CheckboxLabel hideEmptyCheckBox;
  /**
   * Read from "bettingTypeCombo". TelsaLin uses the same four tag names, so one skin
   * element fits either type.
   */
  public DropdownList bettingTypeCombo;
  public DropdownList stakesCombo;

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
    // The base class reads the pane's own element before the four child controls. Each load builds
    // new control instances.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element hideFullCheckBoxElement = elements.getElement("hideFullCheckBox");
    hideFullCheckBox = new CheckboxLabel();
    hideFullCheckBox.load(skinProvider, hideFullCheckBoxElement);

    Element hideEmptyCheckBoxElement = elements.getElement("hideEmptyCheckBox");
    hideEmptyCheckBox = new CheckboxLabel();
    hideEmptyCheckBox.load(skinProvider, hideEmptyCheckBoxElement);

    Element bettingTypeComboElement = elements.getElement("bettingTypeCombo");
    bettingTypeCombo = new DropdownList();
    bettingTypeCombo.load(skinProvider, bettingTypeComboElement);

    Element stakesComboElement = elements.getElement("stakesCombo");
    stakesCombo = new DropdownList();
    stakesCombo.load(skinProvider, stakesComboElement);

  }
}
