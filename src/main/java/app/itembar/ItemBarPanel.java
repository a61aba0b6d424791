/*
 * Reads the item bar skin. The base values load first, then five children by element name: three
 * edge buttons (item, top and top end) and two plain buttons (drop and close). Each load call
 * builds new child objects and replaces the old ones.
 */
package app.itembar;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ItemBarPanel extends BaseSkin {

    public ButtonEdgeSkin itemButton;
    public ButtonEdgeSkin topButton;
    public ButtonSkin dropButton;
    public ButtonSkin closeButton;
    public ButtonEdgeSkin topButtonEnd;
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        super.load(valueReader, xml);
        ElementLookup lookup = new ElementLookup(xml);

        Element itemButtonElement = lookup.find("itemButton");
        itemButton = new ButtonEdgeSkin();
        itemButton.load(valueReader, itemButtonElement);
        
        Element topButtonElement = lookup.find("topButton");
        topButton = new ButtonEdgeSkin();
        topButton.load(valueReader, topButtonElement);
        
        // The drop and close buttons are ButtonSkin rather than ButtonEdgeSkin, so their elements
        // are parsed by that type's load.
        Element dropButtonElement = lookup.find("dropButton");
        dropButton = new ButtonSkin();
        dropButton.load(valueReader, dropButtonElement);
        
        Element closeButtonElement = lookup.find("closeButton");
        closeButton = new ButtonSkin();
        closeButton.load(valueReader, closeButtonElement);
        
        // The "topButtonEnd" child is read last, into a second ButtonEdgeSkin separate from
        // topButton.
        Element topButtonEndElement = lookup.find("topButtonEnd");
        topButtonEnd = new ButtonEdgeSkin();
        topButtonEnd.load(valueReader, topButtonEndElement);
    }

}
