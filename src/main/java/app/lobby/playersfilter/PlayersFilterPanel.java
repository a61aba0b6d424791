/*
 * Builds the skin for a lobby filter panel from one XML element. The inherited BaseSkin state
 * comes from the element itself. Nine children are then each found by name through an
 * ElementLookup and loaded with the same reader: one DefaultPane, four DropdownList and four
 * LabelButtonPanel. The public fields expose them to the drawing code and are null until load
 * runs.
 */
package app.lobby.playersfilter;

import app.defaultpane.DefaultPane;
import app.labelbutton2.LabelButtonPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

public class PlayersFilterPanel extends BaseSkin
{
    public DefaultPane            defaultPane;
    public DropdownList           playersCombo;
    public DropdownList           typeCombo;
    public DropdownList           buyInCombo;
    public DropdownList           limitCombo;
    public LabelButtonPanel       runningRadioButton;
    public LabelButtonPanel       queueRadioButton;
    public LabelButtonPanel       runningRadioButtonJPC;
    public LabelButtonPanel       queueRadioButtonJPC;

    @Override
    public void load(ValueReader reader, Element xml)
    {
        // This must run first so the panel's own inherited state comes from the same element that
        // the children are searched under.
        super.load(reader, xml);

        ElementLookup lookup = new ElementLookup(xml);

        Element defaultPaneElement = lookup.find("defaultPane");
        defaultPane = new DefaultPane();
        defaultPane.load(reader, defaultPaneElement);

        // The field names and lookup keys match one for one. Adding a control therefore takes a
        // field, a matching element in the skin XML and one more find, create and load block here.
        Element playersComboElement = lookup.find("playersCombo");
        playersCombo = new DropdownList();
        playersCombo.load(reader, playersComboElement);

        Element typeComboElement = lookup.find("typeCombo");
        typeCombo = new DropdownList();
        typeCombo.load(reader, typeComboElement);

        Element buyInComboElement = lookup.find("buyInCombo");
        buyInCombo = new DropdownList();
        buyInCombo.load(reader, buyInComboElement);

        Element limitComboElement = lookup.find("limitCombo");
        limitCombo = new DropdownList();
        limitCombo.load(reader, limitComboElement);

        Element runningRadioButtonElement = lookup.find("runningRadioButton");
        runningRadioButton = new LabelButtonPanel();
        runningRadioButton.load(reader, runningRadioButtonElement);

        Element queueRadioButtonElement = lookup.find("queueRadioButton");
        queueRadioButton = new LabelButtonPanel();
        queueRadioButton.load(reader, queueRadioButtonElement);

        // The button panels with the JPC suffix are separate skin elements from the two plain
        // buttons and are loaded under their own names.
        Element runningRadioButtonJPCElement = lookup.find("runningRadioButtonJPC");
        runningRadioButtonJPC = new LabelButtonPanel();
        runningRadioButtonJPC.load(reader, runningRadioButtonJPCElement);

        Element queueRadioButtonJPCElement = lookup.find("queueRadioButtonJPC");
        queueRadioButtonJPC = new LabelButtonPanel();
        queueRadioButtonJPC.load(reader, queueRadioButtonJPCElement);
    }
}
