/*
 * Builds a help dialog skin. After BaseSkin reads the element's own values, five children are each
 * loaded into a new sub-skin with the same reader: a panel background, two link-text styles and
 * two text styles.
 */
package ui.helpdialog;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class HelpDialogSkin extends BaseSkin {

	public PanelSkin background;
	public LinkTextSkin linkText;
	public LinkTextSkin textButton;
	public TextSkin text;
	public TextSkin closeButton;
	
	@Override
	public void load(ValueReader reader, Element e) {
		super.load(reader, e);
		ElementLookup lookup = new ElementLookup( e );
		
		Element imageElement = lookup.find( "background" );
		background = new PanelSkin();
		background.load(reader, imageElement);		
		
		// Child names are passed exactly as written, including the capitalised "Linktext" and
		// "TextButton" and "close" for closeButton; renaming a field leaves them unchanged.
		Element linkTextElement = lookup.find( "Linktext" );
		linkText = new LinkTextSkin();
		linkText.load(reader, linkTextElement);		
		
		Element textButtonElement = lookup.find( "TextButton" );
		textButton = new LinkTextSkin();
		textButton.load(reader, textButtonElement);		
		
		Element textElement = lookup.find( "text" );
		text = new TextSkin();
		text.load(reader, textElement);		
		
		Element closeElement = lookup.find( "close" );
		closeButton = new TextSkin();
		closeButton.load(reader, closeElement);		
		
	}
	
}
