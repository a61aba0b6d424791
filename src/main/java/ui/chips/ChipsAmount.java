/*
 * Loads the skin of a chip stack with its amount: first the base attributes, then an ImageSkin for
 * the key chips and a TextSkin for the key amount, each built fresh and given the same reader.
 */
package ui.chips;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ChipsAmount extends  BaseSkin {
    public ImageSkin chips;
    public TextSkin amount;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);
        {
            Element element = elementLookup.get("chips");
            chips = new ImageSkin();
            chips.load(reader, element);
        }
        {
            Element element = elementLookup.get("amount");
            amount = new TextSkin();
            amount.load(reader, element);
        }
    }
}
