package app.norrovio;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

public class NorroVioPanel extends BaseSkin {

    public DropdownList norroVioCombo;
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        super.load(valueReader, xml);
        ElementLookup lookup = new ElementLookup(xml);
        // The dropdown is the only child read. It comes from the "norroVioCombo" element inside
        // the panel element.
        Element norroVioComboElement = lookup.find("norroVioCombo");
        norroVioCombo = new DropdownList();
        norroVioCombo.load(valueReader, norroVioComboElement);
    }
}
