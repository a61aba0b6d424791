/*
 * Reads one tab's skin: the base values, then an edge button for the label from "labelButton" and
 * a plain button from "closeButton". TabsPanel builds four of these.
 */
package app.tab;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TabPanel extends BaseSkin {

    public ButtonEdgeSkin labelButton;
    public ButtonSkin closeButton;
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        // The tab's own values are read before its two buttons.
        super.load(valueReader, xml);

        ElementLookup lookup = new ElementLookup(xml);
        
        Element labelButtonElement = lookup.find("labelButton");
        labelButton = new ButtonEdgeSkin();
        labelButton.load(valueReader, labelButtonElement);
        
        Element closeButtonElement = lookup.find("closeButton");
        closeButton = new ButtonSkin();
        closeButton.load(valueReader, closeButtonElement);
    }
}
