/*
 * Loads a table cell's two text styles, the child elements "text" and "alternate" of the given
 * element, into fresh TextSkin objects using the same ValueReader.
 */
package ui.cellstyle;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class CellStyle {
	
	public TextSkin text;
	public TextSkin alternate;
	
	public void load( ValueReader reader, Element document ) {
		ElementLookup lookup = new ElementLookup( document );
		
		Element text = lookup.find("text");
		this.text = new TextSkin();
		this.text.load(reader, text);
		
		Element alternate = lookup.find("alternate");
		this.alternate = new TextSkin();
		this.alternate.load(reader, alternate);
	}
}
