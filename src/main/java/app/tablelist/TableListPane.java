/*
 * Loads a skin that holds one panel, read from the "tableList" child tag after the base skin
 * attributes; the panel is null until load runs.
 */
package app.tablelist;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TableListPane extends BaseSkin {

    public PanelSkin tableList;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element tableListElement = lookup.getElement("tableList");
        tableList = new PanelSkin();
        tableList.load(reader, tableListElement);
    }
}
