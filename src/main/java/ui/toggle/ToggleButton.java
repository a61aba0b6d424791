/*
 * Loads a two-state button's skin: base attributes, then a default picture, a selected picture and
 * a label text, each resolved by key through one ElementLookup and loaded into a new part with the
 * same reader.
 */
package ui.toggle;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ToggleButton extends BaseSkin {

    public ImageSkin defaultPic;
    public ImageSkin selectedPic;
    public TextSkin label;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);
        {
            Element element = elementLookup.get("defaultPic");
            defaultPic = new ImageSkin();
            defaultPic.load(reader, element);
        }
        {
            // The selected picture is a separate ImageSkin, so both states are read when the skin
            // loads.
            Element element = elementLookup.get("selectedPic");
            selectedPic = new ImageSkin();
            selectedPic.load(reader, element);
        }
        {
            Element element = elementLookup.get("label");
            label = new TextSkin();
            label.load(reader, element);
        }
    }

}
