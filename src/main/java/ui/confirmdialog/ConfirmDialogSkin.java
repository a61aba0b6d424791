/*
 * Builds a confirmation dialog skin from an element. BaseSkin first reads the element's own
 * values, then each named child element is loaded into a new sub-skin with the same reader.
 */
package ui.confirmdialog;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ConfirmDialogSkin extends BaseSkin {

	public ImageSkin background;
	public TextSkin title;
	public TextSkin text;
	public ButtonEdgeSkin okButton;
	
	/**
	 * Plain BaseSkin objects loaded from the "lobbyPos" and "tablePos" children; they carry only
	 * what BaseSkin reads.
	 */
	public BaseSkin lobbyPos;
	public BaseSkin tablePos;
	
	@Override
	public void load(ValueReader reader, Element element) {
		super.load(reader, element);
		ElementLookup lookup = new ElementLookup( element );
		
		Element backgroundElement = lookup.find( "background" );
		background = new ImageSkin();
		background.load(reader, backgroundElement);		
		
		Element titleElement = lookup.find( "title" );
		title = new TextSkin();
		title.load(reader, titleElement);		
		
		Element textElement = lookup.find( "text" );
		text = new TextSkin();
		text.load(reader, textElement);		
		
		Element okElement = lookup.find( "okButton" );
		okButton = new ButtonEdgeSkin();
		okButton.load(reader, okElement);
		
		Element lobbyElement = lookup.find( "lobbyPos" );
		lobbyPos = new BaseSkin();
		lobbyPos.load(reader, lobbyElement);		
		
		Element tableElement = lookup.find( "tablePos" );
		tablePos = new BaseSkin();
		tablePos.load(reader, tableElement);		
		
	}
}
