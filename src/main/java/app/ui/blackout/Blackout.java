/*
 * Reads the background, text and explanText children of a blackout element, each into its own base
 * skin. This holder is not a skin itself, so nothing is read from the parent element's own values.
 */
package app.ui.blackout;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class Blackout {
    public BaseSkin background;
    public BaseSkin text;
    public BaseSkin explanText;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        Element elem1 = lookup.getElement("background");
        background = new BaseSkin();
        background.load(reader, elem1);
        Element elem2 = lookup.getElement("text");
        text = new BaseSkin();
        text.load(reader, elem2);
        Element elem3 = lookup.getElement("explanText");
        explanText = new BaseSkin();
        explanText.load(reader, elem3);
    }
}
