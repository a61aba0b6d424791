/*
 * Builds the skin of a dialog with leave and retry buttons. BaseSkin reads the element's own
 * values first, then the background, title, text, leaveButton and retryButton children each load
 * into a new sub-skin with the shared reader.
 */
package ui.leavedialog;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LeaveDialogSkin extends BaseSkin {

	public ImageSkin background;
	public TextSkin title;
	public TextSkin text;
	public ButtonEdgeSkin leaveButton;
	public ButtonEdgeSkin retryButton;
	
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
		
		// Both buttons use ButtonEdgeSkin and are read from children named exactly like the
		// fields.
		Element leaveElement = lookup.find( "leaveButton" );
		leaveButton = new ButtonEdgeSkin();
		leaveButton.load(reader, leaveElement);		
		
		Element retryElement = lookup.find( "retryButton" );
		retryButton = new ButtonEdgeSkin();
		retryButton.load(reader, retryElement);	
	}
}
