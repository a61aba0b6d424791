package ui.shortcuts;

import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ShortcutPanel extends BaseSkin {

    public ButtonSkin mainButton;
    public ImageSkin shortcutF1Button;
    public ImageSkin shortcutF2Button;
    public ImageSkin shortcutF3Button;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        // Base values of this element are read before the children, and every field gets a new
        // object on each call, so a second load replaces all four.
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element buttonElement = lookup.getElement("button");
        mainButton = new ButtonSkin();
        mainButton.load(reader, buttonElement);

        Element shortcutF1Element = lookup.getElement("shortcutF1");
        shortcutF1Button = new ImageSkin();
        shortcutF1Button.load(reader, shortcutF1Element);

        Element shortcutF2Element = lookup.getElement("shortcutF2");
        shortcutF2Button = new ImageSkin();
        shortcutF2Button.load(reader, shortcutF2Element);

        Element shortcutF3Element = lookup.getElement("shortcutF3");
        shortcutF3Button = new ImageSkin();
        shortcutF3Button.load(reader, shortcutF3Element);
    }
}
