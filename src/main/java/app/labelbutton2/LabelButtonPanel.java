/*
 * Reads the skin of a label-and-button pair: the base values, then a text skin from the "label"
 * child and a button skin from the "button" child.
 */
package app.labelbutton2;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LabelButtonPanel extends BaseSkin {

    public TextSkin label;
    public ButtonSkin button;
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        // The base values are read before the two children.
        super.load(valueReader, xml);
        ElementLookup lookup = new ElementLookup(xml);

        Element labelElement = lookup.find("label");
        label = new TextSkin();
        label.load(valueReader, labelElement);
        
        Element buttonElement = lookup.find("button");
        button = new ButtonSkin();
        button.load(valueReader, buttonElement);
    }

}
