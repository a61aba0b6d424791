package ui.blackout;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Does not extend BaseSkin and never calls a base load, so no values of the element itself are
 * read, only its three children.
 */
public class BlackoutPanel {
    public BaseSkin background;
    public BaseSkin text;
    public BaseSkin explanationText;

    public void load(ValueReader reader, Element xmlVector) {
        ElementLookup lookup = new ElementLookup(xmlVector);

        Element backgroundElement = lookup.getElement("background");
        background = new BaseSkin();
        background.load(reader, backgroundElement);

        Element textElement = lookup.getElement("text");
        text = new BaseSkin();
        text.load(reader, textElement);

        // The key is "explanText", not the field name.
        Element explanationElement = lookup.getElement("explanText");
        explanationText = new BaseSkin();
        explanationText.load(reader, explanationElement);
    }
}
