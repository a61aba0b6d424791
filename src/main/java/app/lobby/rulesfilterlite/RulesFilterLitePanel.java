/*
 * Loads the skin of a lighter rules filter panel. It reads the same element names into the same
 * field types as RulesFilterPanel: a DefaultPane, three DropdownList and four LabelButtonPanel.
 * The inherited BaseSkin state is read from the panel's element first, and then each child is
 * found by name and loaded with the shared reader.
 */
package app.lobby.rulesfilterlite;

import app.defaultpane.DefaultPane;
import app.labelbutton2.LabelButtonPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

public class RulesFilterLitePanel extends BaseSkin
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

        // All finds below search by name relative to this element, so the same names can appear
        // under other panels' elements without clashing.
        ElementLookup lookup = new ElementLookup(xml);

        Element defaultPaneElement = lookup.find("defaultPane");
        defaultPane = new DefaultPane();
        defaultPane.load(reader, defaultPaneElement);

        // Each load call creates a new object, so the fields always refer to the children from the
        // latest load.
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

        // The JPC button panels come last and, like the others, each needs its own named element.
        Element runningRadioButtonJPCElement = lookup.find("runningRadioButtonJPC");
        runningRadioButtonJPC = new LabelButtonPanel();
        runningRadioButtonJPC.load(reader, runningRadioButtonJPCElement);

        Element queueRadioButtonJPCElement = lookup.find("queueRadioButtonJPC");
        queueRadioButtonJPC = new LabelButtonPanel();
        queueRadioButtonJPC.load(reader, queueRadioButtonJPCElement);

    }
}
