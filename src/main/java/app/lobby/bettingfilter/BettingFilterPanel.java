/*
 * Builds the skin description of a lobby filter panel from an XML element. The panel's own
 * BaseSkin state is read from that element first. Then one DefaultPane, three DropdownList and
 * four LabelButtonPanel children are each created and loaded from a child element found by name.
 * The public fields hold the loaded parts for the code that draws the panel, and they stay null
 * until load has run.
 */
package app.lobby.bettingfilter;

import app.defaultpane.DefaultPane;
import app.labelbutton2.LabelButtonPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

public class BettingFilterPanel  extends BaseSkin
{
    public DefaultPane defaultPane;

    public DropdownList bettingTypeCombo;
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

        // The lookup is built over this panel's element, so every name below is resolved against
        // it rather than against the whole skin document.
        ElementLookup lookup = new ElementLookup(xml);

        // Each block creates a fresh object, so calling load again replaces every field instead of
        // updating the old children.
        Element defaultPaneElement = lookup.find("defaultPane");
        defaultPane = new DefaultPane();
        defaultPane.load(reader, defaultPaneElement);

        Element bettingTypeComboElement = lookup.find("bettingTypeCombo");
        bettingTypeCombo = new DropdownList();
        bettingTypeCombo.load(reader, bettingTypeComboElement);

        Element buyInComboElement = lookup.find("buyInCombo");
        buyInCombo = new DropdownList();
        buyInCombo.load(reader, buyInComboElement);

        Element typeComboElement = lookup.find("typeCombo");
        typeCombo = new DropdownList();
        typeCombo.load(reader, typeComboElement);

        // The four button panels are loaded as separate objects, and nothing here links them into
        // a group.
        Element runningRadioButtonElement = lookup.find("runningRadioButton");
        runningRadioButton = new LabelButtonPanel();
        runningRadioButton.load(reader, runningRadioButtonElement);

        Element queueRadioButtonElement = lookup.find("queueRadioButton");
        queueRadioButton = new LabelButtonPanel();
        queueRadioButton.load(reader, queueRadioButtonElement);

        Element runningRadioButtonJPCElement = lookup.find("runningRadioButtonJPC");
        runningRadioButtonJPC = new LabelButtonPanel();
        runningRadioButtonJPC.load(reader, runningRadioButtonJPCElement);

        Element queueRadioButtonJPCElement = lookup.find("queueRadioButtonJPC");
        queueRadioButtonJPC = new LabelButtonPanel();
        queueRadioButtonJPC.load(reader, queueRadioButtonJPCElement);
    }
}
