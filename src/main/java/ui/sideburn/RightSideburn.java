package ui.sideburn;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;
import ui.expandleft.ExpandLeftButton;
import ui.expandright.ExpandRightButton;

import org.w3c.dom.Element;

/**
 * The table's right sideburn panel: its bar image and the two expand buttons, read from the same
 * children as the left bar (TableBar).
 */
public class RightSideburn extends BaseSkin {
    public ImageSkin background;
    public ExpandLeftButton expandLeftButton;
    public ExpandRightButton expandRightButton;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);
        background = new ImageSkin();
        background.load(reader, elementLookup.get("background"));
        expandLeftButton = new ExpandLeftButton();
        expandLeftButton.load(reader, elementLookup.get("expandLeftButton"));
        expandRightButton = new ExpandRightButton();
        expandRightButton.load(reader, elementLookup.get("expandRightButton"));
    }
}
