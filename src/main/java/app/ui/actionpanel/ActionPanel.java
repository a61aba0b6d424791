/*
 * Builds the skin for an action panel from one XML element. The panel's own base settings are read
 * first. Then five named children are each looked up and loaded into a new skin object through the
 * same reader. Java field names are paired with XML tag names only in this method, so a renamed
 * tag must be changed here too.
 */
package app.ui.actionpanel;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ActionPanel extends BaseSkin {
    public ButtonEdgeSkin stretchButton;
    public ImageSkin shortcutF1;
    public ImageSkin shortcutF2;
    public ImageSkin shortcutF3;
    public ImageSkin shortcutF9;

    @Override
    public void load(ValueReader reader, Element elem) {
        // Runs the inherited loading on the panel element itself first, so the panel's own
        // settings are read before any of its children.
        super.load(reader, elem);
        ElementLookup lookup = new ElementLookup(elem);
        // The stretch button is the only child loaded as a button-edge skin; the four shortcut
        // children below are plain images.
        Element elem1 = lookup.getElement("ActionStretchButton");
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
