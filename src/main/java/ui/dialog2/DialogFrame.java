/*
 * Loads a dialog frame's skin from a DOM element. The base attributes come first, then a
 * background image, a title text and a close button, each resolved by key through one
 * ElementLookup and loaded with the shared reader.
 */
package ui.dialog2;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class DialogFrame extends BaseSkin {

    public ImageSkin background;
    public TextSkin title;
    public ButtonSkin closeButton;


    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);
        {
            Element element = elementLookup.get("background");
            background = new ImageSkin();
            background.load(reader, element);
        }
        {
            Element element = elementLookup.get("title");
            title = new TextSkin();
            title.load(reader, element);
        }
        {
            // closeButton is a ButtonSkin, the only button-type part in this frame, and it is
            // loaded last.
            Element element = elementLookup.get("closeButton");
            closeButton = new ButtonSkin();
            closeButton.load(reader, element);
        }
    }
}
