/*
 * Loads a popup's skin: base attributes first, then a panel background, two LinkTextSkin parts and
 * two TextSkin parts, each looked up by key in one ElementLookup and loaded with the same reader.
 */
package ui.popup;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class PopupPanel extends BaseSkin {

    public PanelSkin background;
    public LinkTextSkin linkText;
    public LinkTextSkin textButton;
    public TextSkin text;
    public TextSkin close;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);

        Element element_background = elementLookup.get("background");
        background = new PanelSkin();
        background.load(reader, element_background);

        // The keys Linktext and TextButton are capitalised differently from their fields, so a
        // skin file must use these exact strings; renaming a field does not change what is looked
        // up.
        Element element_Linktext = elementLookup.get("Linktext");
        linkText = new LinkTextSkin();
        linkText.load(reader, element_Linktext);

        Element element_TextButton = elementLookup.get("TextButton");
        textButton = new LinkTextSkin();
        textButton.load(reader, element_TextButton);

        Element element_text = elementLookup.get("text");
        text = new TextSkin();
        text.load(reader, element_text);

        Element element_close = elementLookup.get("close");
        close = new TextSkin();
        close.load(reader, element_close);
    }

}
