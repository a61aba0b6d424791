/*
 * Loads the Omaha filter pane. The base class gets the element first, then two dropdowns and two
 * check boxes are built from children whose tag names match the fields.
 */
package veldavan;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.checkbox.CheckboxLabel;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

/**
 * Omaha filter pane
 * 
 */
public class VeldaVan extends BaseSkin {
  /**
   * This is read from "ruleCombo", where TelsaLin and FilterPane read "bettingTypeCombo"; the
   * other three tags are the same in all three panes. A skin element for the Omaha pane therefore
   * names this dropdown differently.
   */
  public DropdownList ruleCombo;
  public DropdownList stakesCombo;
  // Hide full tables
  public CheckboxLabel hideFullCheckBox;
  // Hide empty tables
  public CheckboxLabel hideEmptyCheckBox;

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
    // load reads the dropdowns before the check boxes, the reverse of TelsaLin's order.
    super.load(skinProvider, element);

    ElementLookup elements = new ElementLookup(element);

    Element ruleComboElement = elements.getElement("ruleCombo");
    ruleCombo = new DropdownList();
    ruleCombo.load(skinProvider, ruleComboElement);

    Element stakesComboElement = elements.getElement("stakesCombo");
    stakesCombo = new DropdownList();
    stakesCombo.load(skinProvider, stakesComboElement);

    Element hideFullCheckBoxElement = elements.getElement("hideFullCheckBox");
    hideFullCheckBox = new CheckboxLabel();
    hideFullCheckBox.load(skinProvider, hideFullCheckBoxElement);

    Element hideEmptyCheckBoxElement = elements.getElement("hideEmptyCheckBox");
    hideEmptyCheckBox = new CheckboxLabel();
    hideEmptyCheckBox.load(skinProvider, hideEmptyCheckBoxElement);

  }
}
