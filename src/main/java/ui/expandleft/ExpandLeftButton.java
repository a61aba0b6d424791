/*
 * Wraps one ButtonSkin under the key expandLeft: the base attributes are loaded, then the element
 * found for that key is loaded into a new button skin; TableBar nests one of these.
 */
package ui.expandleft;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ExpandLeftButton extends BaseSkin {

    public ButtonSkin expandLeft;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);
        Element element_expandLeft = elementLookup.get("expandLeft");
        expandLeft = new ButtonSkin();
        expandLeft.load(reader, element_expandLeft);
    }

}
