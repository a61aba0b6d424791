/*
 * Holds three BaseSkin sections read from the background, text and explanText children of one skin
 * element; load creates a fresh BaseSkin for each and has it read its own child with the shared
 * reader.
 */
package app.table.explanation;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Layout with a background, a text and an explanation text.
 */
public class ExplanationLayout {
	public BaseSkin backgroundLayout;
	public BaseSkin textLayout;
	public BaseSkin explanTextLayout;
	
	
	public void load(ValueReader reader, Element source) {
        // The fields stay null until load runs.
        ElementLookup elem = new ElementLookup(source);

        Element background = elem.getChild("background");
        this.backgroundLayout = new BaseSkin();
        backgroundLayout.load(reader, background);
        
        Element text = elem.getChild("text");
        this.textLayout = new BaseSkin();
        textLayout.load(reader, text);
        
        Element explanText = elem.getChild("explanText");
        this.explanTextLayout = new BaseSkin();
        explanTextLayout.load(reader, explanText);

	}
	
	
}
