/*
 * Reads a skin that wraps one button: base settings come from the given element, then its child
 * named "button" is loaded into a new ButtonSkin with the same reader.
 */
package app.ui.button;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ButtonPane extends BaseSkin {

    public ButtonSkin    button;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        final Element buttonElement = elementLookup.find("button");
        this.button = new ButtonSkin();
        this.button.load(livesReader, buttonElement);

    }

}
