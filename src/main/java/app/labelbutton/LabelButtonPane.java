/*
 * Loads a skin with a single edge button, read from the "labelButton" child after the base skin
 * attributes; the field is null until load runs.
 */
package app.labelbutton;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LabelButtonPane extends BaseSkin {

    public ButtonEdgeSkin labelButton;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element labelButtonElement = lookup.getElement("labelButton");
        labelButton = new ButtonEdgeSkin();
        labelButton.load(reader, labelButtonElement);
    }
}
