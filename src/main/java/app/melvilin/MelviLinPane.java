package app.melvilin;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Skin with a plain underlying text and a link-styled default text, read from the "melviLin"
 * and "defaultText" children after the base attributes.
 */
public class MelviLinPane extends BaseSkin {

    public TextSkin melviLin;
    public LinkTextSkin defaultText;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element melviLinElement = lookup.getElement("melviLin");
        melviLin = new TextSkin();
        melviLin.load(reader, melviLinElement);

        Element defaultTextElement = lookup.getElement("defaultText");
        defaultText = new LinkTextSkin();
        defaultText.load(reader, defaultTextElement);
    }
}
