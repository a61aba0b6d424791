/*
 * Loads the skin for a pane that holds two checkbox labels and three dropdown lists. BaseSkin
 * reads the element's own values first, and then each child is looked up by name and loaded into a
 * new control with the shared reader.
 */
package app.ixnevo;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import ui.checkbox.CheckboxLabel;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

public class IxneVoPane extends BaseSkin {
  public CheckboxLabel hideRunningCheckbox;
  public CheckboxLabel hideRunningCheckboxJPC;
  public DropdownList bettingType;
  public DropdownList buyIn;
  public DropdownList type;

  @Override
  public void load(ValueReader reader, Element elem) {
    // This runs before the children, so the inherited values are already set even if a later child
    // load throws.
    super.load(reader, elem);
    ElementLookup e = new ElementLookup(elem);

    Element hideRunningCheckboxElem = e.child("hideRunningCheckbox");
    this.hideRunningCheckbox = new CheckboxLabel();
    this.hideRunningCheckbox.load(reader, hideRunningCheckboxElem);

    Element hideRunningCheckboxJPCElem = e.child("hideRunningCheckboxJPC");
    this.hideRunningCheckboxJPC = new CheckboxLabel();
    this.hideRunningCheckboxJPC.load(reader, hideRunningCheckboxJPCElem);

    Element bettingTypeElem = e.child("bettingType");
    this.bettingType = new DropdownList();
    this.bettingType.load(reader, bettingTypeElem);

    Element buyInElem = e.child("buyIn");
    this.buyIn = new DropdownList();
    this.buyIn.load(reader, buyInElem);

    Element typeElem = e.child("type");
    this.type = new DropdownList();
    this.type.load(reader, typeElem);
  }
}
