/*
 * Follows the same loading sequence as the regular action panel, for the small-text variant. Base
 * settings come first. Then a stretch button and four shortcut images are each created fresh and
 * filled from a named child element.
 */
package app.ui.actionpanelsmall;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ActionPanelSmallText extends BaseSkin {
    public ButtonEdgeSkin stretchButton;
    public ImageSkin shortcutF1;
    public ImageSkin shortcutF2;
    public ImageSkin shortcutF3;
    public ImageSkin shortcutF9;

    @Override
    public void load(ValueReader reader, Element elem) {
        super.load(reader, elem);
        ElementLookup lookup = new ElementLookup(elem);
        // This variant reads its stretch button from ActionStretchButtonSmallText. The shortcut
        // tags below are the same as in the regular panel, so both variants expect children with
        // identical names.
        Element elem1 = lookup.getElement("ActionStretchButtonSmallText");
        stretchButton = new ButtonEdgeSkin();
        stretchButton.load(reader, elem1);
        Element elem2 = lookup.getElement("shortcutF1");
        shortcutF1 = new ImageSkin();
        shortcutF1.load(reader, elem2);
        Element elem3 = lookup.getElement("shortcutF2");
        shortcutF2 = new ImageSkin();
        shortcutF2.load(reader, elem3);
        Element elem4 = lookup.getElement("shortcutF3");
        shortcutF3 = new ImageSkin();
        shortcutF3.load(reader, elem4);
        Element elem5 = lookup.getElement("shortcutF9");
        shortcutF9 = new ImageSkin();
        shortcutF9.load(reader, elem5);
    }
}
