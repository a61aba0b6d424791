/*
 * Works like the left-expand wrapper: base attributes first, then the element under the key
 * expandRight is loaded into a new ButtonSkin; TableBar holds one of these as expandRightButton.
 */
package ui.expandright;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ExpandRightButton extends BaseSkin {

    public ButtonSkin expandRight;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);
        Element element_expandRight = elementLookup.get("expandRight");
        expandRight = new ButtonSkin();
        expandRight.load(reader, element_expandRight);
    }

}
