/*
 * Loads the skin for a rules filter panel from an XML element. After the inherited BaseSkin state
 * is read from the element itself, the code fills eight public fields. Each field gets a new
 * DefaultPane, DropdownList or LabelButtonPanel, loaded from the child element with the matching
 * name. Every child shares the caller's ValueReader.
 */
package app.lobby.rulesfilter;

import app.defaultpane.DefaultPane;
import app.labelbutton2.LabelButtonPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

public class RulesFilterPanel extends BaseSkin
{
    public DefaultPane defaultPane;
    public DropdownList rulesCombo;
    public DropdownList buyInCombo;
    public DropdownList typeCombo;
    public LabelButtonPanel runningRadioButton;
    public LabelButtonPanel queueRadioButton;
    public LabelButtonPanel runningRadioButtonJPC;
    public LabelButtonPanel queueRadioButtonJPC;

    @Override
    public void load(ValueReader reader, Element xml)
    {
        super.load(reader, xml);

        // The names passed to find must exist under this panel's element in the skin XML, one per
        // field.
        ElementLookup lookup = new ElementLookup(xml);

        Element defaultPaneElement = lookup.find("defaultPane");
        defaultPane = new DefaultPane();
        defaultPane.load(reader, defaultPaneElement);

        // The pattern is the same for every child: find the element, create a new object, then
        // load it. Running load twice replaces each field with a new object.
        Element rulesComboElement = lookup.find("rulesCombo");
        rulesCombo = new DropdownList();
        rulesCombo.load(reader, rulesComboElement);

        Element buyInComboElement = lookup.find("buyInCombo");
        buyInCombo = new DropdownList();
        buyInCombo.load(reader, buyInComboElement);

        Element typeComboElement = lookup.find("typeCombo");
        typeCombo = new DropdownList();
        typeCombo.load(reader, typeComboElement);

        Element runningRadioButtonElement = lookup.find("runningRadioButton");
        runningRadioButton = new LabelButtonPanel();
        runningRadioButton.load(reader, runningRadioButtonElement);

        Element queueRadioButtonElement = lookup.find("queueRadioButton");
        queueRadioButton = new LabelButtonPanel();
        queueRadioButton.load(reader, queueRadioButtonElement);

        // The two JPC button panels are read after the plain running and queue buttons from their
        // own elements.
        Element runningRadioButtonJPCElement = lookup.find("runningRadioButtonJPC");
        runningRadioButtonJPC = new LabelButtonPanel();
        runningRadioButtonJPC.load(reader, runningRadioButtonJPCElement);

        Element queueRadioButtonJPCElement = lookup.find("queueRadioButtonJPC");
        queueRadioButtonJPC = new LabelButtonPanel();
        queueRadioButtonJPC.load(reader, queueRadioButtonJPCElement);
    }
}
