/*
 * Reads the promo skin: the base values, then an edge button from "button" and two images from
 * "promoIcon" and "arrowImage". Each load call replaces the child objects with new ones.
 */
package app.promo;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class PromoPanel extends BaseSkin {

    public ButtonEdgeSkin button;
    public ImageSkin promoIcon;
    public ImageSkin arrowImage;
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        // The base values are read before the children.
        super.load(valueReader, xml);

        ElementLookup lookup = new ElementLookup(xml);
        Element buttonElement = lookup.find("button");
        button = new ButtonEdgeSkin();
        button.load(valueReader, buttonElement);
        
        Element promoIconElement = lookup.find("promoIcon");
        promoIcon = new ImageSkin();
        promoIcon.load(valueReader, promoIconElement);

        Element arrowImageElement = lookup.find("arrowImage");
        arrowImage = new ImageSkin();
        arrowImage.load(valueReader, arrowImageElement);
    }

}
