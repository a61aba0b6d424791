/*
 * Reads a table image, a variable number of seat buttons and a background for the disabled state
 * from one skin element. Unlike the fixed fields, the seats list is filled from every element
 * child of the "seats" child, in document order, and each child becomes a ButtonPane.
 */
package ui.seats;

import app.ui.button.ButtonPane;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SeatsPanel extends BaseSkin {

    public ImageSkin table;
    public List seats;
    public PanelSkin disabledBackground;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        Element table = e.getChild("table");
        this.table = new ImageSkin();
        this.table.load(v, table);

        Element seatsElem = e.getChild("seats");
        NodeList nodes = seatsElem.getChildNodes();
        seats = new ArrayList();
        // Only element nodes become seats: text nodes such as whitespace between tags are skipped,
        // and tag names are not checked. For example, a "seats" element holding three child
        // elements separated by line breaks may report seven nodes and yields three ButtonPane
        // entries.
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                ButtonPane button = new ButtonPane();
                button.load(v, (Element) node);
                seats.add(button);
            }
        }
        Element disabledBackground = e.getChild("disabledBackground");
        this.disabledBackground = new PanelSkin();
        this.disabledBackground.load(v, disabledBackground);
    }
}
