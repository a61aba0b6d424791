/*
 * Loads three ButtonEdgeSkin parts from the child elements "topButton", "itemButton" and
 * "bottomPicture" of a skin element, after the base class reads the element itself.
 */
package ui.buttons;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ThreeButtonPanel extends BaseSkin {

    public ButtonEdgeSkin topButton;
    public ButtonEdgeSkin itemButton;
    public ButtonEdgeSkin bottomPicture;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        Element topButton = e.getChild("topButton");
        this.topButton = new ButtonEdgeSkin();
        this.topButton.load(v, topButton);

        Element itemButton = e.getChild("itemButton");
        this.itemButton = new ButtonEdgeSkin();
        this.itemButton.load(v, itemButton);

        // bottomPicture is read with the same ButtonEdgeSkin type as the two buttons, so its XML
        // child takes the same layout.
        Element bottomPicture = e.getChild("bottomPicture");
        this.bottomPicture = new ButtonEdgeSkin();
        this.bottomPicture.load(v, bottomPicture);
    }
}
