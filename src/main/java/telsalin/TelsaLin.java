package telsalin;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.checkbox.CheckboxLabel;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

/**
 * Limit filter pane
 * 
 */
public class TelsaLin extends BaseSkin {

  // Hide full tables check box
  public CheckboxLabel hideFullCheckBox;

  // Hide empty tables check box
  public CheckboxLabel hideEmptyCheckBox;

  // Betting type combo box
  public DropdownList bettingTypeCombo;

  // Stakes combo box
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
    // Base attributes load first. The child tag names and types match FilterPane exactly, though
    // this class does not extend it.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    // TableLayout uses this type for both the seven card stud and the Telesina panes, so renaming
    // a tag here affects both.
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
