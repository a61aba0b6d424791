/*
 * Loads a close icon and an open-window icon from the IconClose and IconOpenWindow children of the
 * given element, creating a new image skin for each on every load.
 */
package app.ui.icons;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class Icons {
    public ImageSkin closeIcon;
    public ImageSkin openWindowIcon;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        Element elem1 = lookup.getElement("IconClose");
        closeIcon = new ImageSkin();
        closeIcon.load(reader, elem1);
        Element elem2 = lookup.getElement("IconOpenWindow");
        openWindowIcon = new ImageSkin();
        openWindowIcon.load(reader, elem2);
    }
}
