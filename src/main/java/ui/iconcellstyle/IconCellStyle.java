/*
 * Loads the look of a list cell that shows icons: a text position, four images, and selected-state
 * images for icon and talmeTor. Each is read from a same-named child of the given element into a
 * fresh skin object with one shared ValueReader. Unlike the dialog skins it does not extend
 * BaseSkin, so it reads nothing from the element beyond its children.
 */
package ui.iconcellstyle;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class IconCellStyle {

	public BaseSkin textPos;
	public ImageSkin icon;
	public ImageSkin talmeTor;
	public ImageSkin playerNote;
	public ImageSkin categoryIcon;
	
	public ImageSkin iconSelected;
	public ImageSkin talmeTorSelected;
	
	public void load( ValueReader reader, Element document ) {
		ElementLookup lookup = new ElementLookup( document );
		
		// textPos is a plain BaseSkin, not an image, read from the "textPos" child.
		Element textPos = lookup.find("textPos");
		this.textPos = new BaseSkin();
		this.textPos.load(reader, textPos);
		
		Element icon = lookup.find("icon");
		this.icon = new ImageSkin();
		this.icon.load(reader, icon);
	
		Element talmeTor = lookup.find("talmeTor");
		this.talmeTor = new ImageSkin();
		this.talmeTor.load(reader, talmeTor);
		
		Element playerNote = lookup.find("playerNote");
		this.playerNote = new ImageSkin();
		this.playerNote.load(reader, playerNote);
		
		Element categoryIcon = lookup.find("categoryIcon");
		this.categoryIcon = new ImageSkin();
		this.categoryIcon.load(reader, categoryIcon);
		
		// Only icon and talmeTor have selected variants; playerNote and categoryIcon have one
		// image each.
		Element iconSelected = lookup.find("iconSelected");
		this.iconSelected = new ImageSkin();
		this.iconSelected.load(reader, iconSelected);
		
		Element talmeTorSelected = lookup.find("talmeTorSelected");
		this.talmeTorSelected = new ImageSkin();
		this.talmeTorSelected.load(reader, talmeTorSelected);
		
	}
}
