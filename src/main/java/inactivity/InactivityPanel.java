package inactivity;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Skin of the idle warning box; its element must hold children named background and label.
 */
public class InactivityPanel extends BaseSkin {

    public PanelSkin background;
    public TextSkin label;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);

        background = new PanelSkin();
        background.load(reader, elementLookup.get("background"));

        label = new TextSkin();
        label.load(reader, elementLookup.get("label"));
    }
}
