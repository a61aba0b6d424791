/*
 * Loads a dialog's single text skin from the child element "message" of the given XML element.
 */
package dialog.message;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the "Message" dialog.
 */
public class MessageConfig {
	
	public TextSkin message;

	public void load(ValueReader reader, Element skin) {

		Element e = new ElementLookup(skin).getElement("message");
		message = new TextSkin();
		message.load(reader, e);
	}

}
