/*
 * Reads the header skin: the base skin values, then a button and a logo image from the "button"
 * and "logo" children.
 */
package app.header;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class HeaderPanel extends BaseSkin {

    public ButtonEdgeSkin button;
    public ImageSkin logo;

    @Override
    public void load(ValueReader valueReader, Element xml) {
        // The header's own values are read before its children.
        super.load(valueReader, xml);

        ElementLookup lookup = new ElementLookup(xml);
        Element buttonElement = lookup.find("button");
        button = new ButtonEdgeSkin();
        button.load(valueReader, buttonElement);
        
        Element logoElement = lookup.find("logo");
        logo = new ImageSkin();
        logo.load(valueReader, logoElement);
        
    }

}
