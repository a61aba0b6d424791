/*
 * Loads a display skin made of a PanelSkin background and four text styles. Two are labels and two
 * are values, for the high and low parts, and each is taken from the child element of the same
 * name.
 */
package ui.potdisplay;

import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class PotDisplayPanel {
    public PanelSkin background;
    public TextSkin highLabel;
    public TextSkin lowLabel;
    public TextSkin high;
    public TextSkin low;

    /**
     * Fields are null until this runs, and each call replaces all five with new instances.
     */
    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element backgroundNode = elem.child("background");
        background = new PanelSkin();
        background.load(reader,backgroundNode);
        Element highLabelNode = elem.child("highLabel");
        highLabel = new TextSkin();
        highLabel.load(reader,highLabelNode);
        Element lowLabelNode = elem.child("lowLabel");
        lowLabel = new TextSkin();
        lowLabel.load(reader,lowLabelNode);
        Element highNode = elem.child("high");
        high = new TextSkin();
        high.load(reader,highNode);
        Element lowNode = elem.child("low");
        low = new TextSkin();
        low.load(reader,lowNode);
    }
}
