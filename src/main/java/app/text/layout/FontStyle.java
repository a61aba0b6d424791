/*
 * Holds a font with a bold flag as a value object. equals and hashCode hand this object to
 * Equality and HashCodes, and getComponents lists the font and the flag.
 */
package app.text.layout;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class FontStyle implements ChipCollection
{
	private Font font;
	private boolean bold;
	private int hash = -1;
	
	public FontStyle(Font font,boolean bold){
		this.font = font;
		this.bold = bold;
	}
	
	public Font getFont() {
		return font;
	}
	
	public boolean isBold() {
		return bold;
	}

	@Override
	public boolean equals(Object other) { return Equality.isEqual(this, other); }
	private void computeHash() { hash = HashCodes.compute(this); }
	@Override
	public int hashCode() { 
		// The hash is computed on the first request and kept, because -1 marks it as not yet
		// computed.
		if(hash == -1) {
			computeHash(); 
		}
		return hash; 
	} 

	@Override
	public List getComponents() {
		List hashFields = new ArrayList(); 
		hashFields.add(font);
		hashFields.add(bold);
		return hashFields;
	} 
}
