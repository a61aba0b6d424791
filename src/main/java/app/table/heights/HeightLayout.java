/*
 * Reads a panel's minimum and preferred height as two BaseSkin objects, each created fresh and
 * loaded from a named child of the given element with the shared reader; both fields stay null
 * until load runs and are replaced on every call.
 */
package app.table.heights;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Minimum and preferred height settings of a panel.
 */
public class HeightLayout {
    public BaseSkin minHeight;
    public BaseSkin preferredHeight;
	public void load(ValueReader reader, Element source) {
        ElementLookup elem = new ElementLookup(source);

        Element minHeight = elem.getChild("minHeight");
        this.minHeight = new BaseSkin();
        this.minHeight.load(reader, minHeight);
        
        Element prefHeight = elem.getChild("prefrerredHeight");
        this.preferredHeight = new BaseSkin();
        this.preferredHeight.load(reader, prefHeight);
	}
}
