/*
 * Combines a seats view, an enable checkbox with its label and two description texts into one
 * table panel skin, each loaded from a named child after the base class reads the element.
 */
package ui.table;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.checkbox.CheckboxLabel;
import ui.seats.SeatsPanel;

import org.w3c.dom.Element;

public class TablePanel extends BaseSkin {

    public SeatsPanel tableView;
    public CheckboxLabel enableButton;
    public TextSkin firstDescription;
    public TextSkin secondDescription;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        // The "table" child is passed to SeatsPanel.load, which looks up its own "table", "seats"
        // and "disabledBackground" children inside it.
        Element tableView = e.getChild("table");
        this.tableView = new SeatsPanel();
        this.tableView.load(v, tableView);

        Element enableButton = e.getChild("enableButton");
        this.enableButton = new CheckboxLabel();
        this.enableButton.load(v, enableButton);

        // The XML keys "description1" and "description2" differ from the field names
        // firstDescription and secondDescription.
        Element firstDescription = e.getChild("description1");
        this.firstDescription = new TextSkin();
        this.firstDescription.load(v, firstDescription);

        Element secondDescription = e.getChild("description2");
        this.secondDescription = new TextSkin();
        this.secondDescription.load(v, secondDescription);
    }
}
