/*
 * Loads a dialog's skin by looking up the children "iambackButton" and "message" of the given XML
 * element and parsing them into a button panel and a text skin.
 */
package dialog.iAmBack;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the "I'm back" dialog.
 */
public class IAmBackPanel {
	
	public ExtendedShortcutPanel iambackButton;
	public TextSkin message;

	public void load(ValueReader reader, Element skin) {

		ElementLookup lookup = new ElementLookup(skin);
		Element e = null;
		e = lookup.getElement("iambackButton");
		iambackButton = new ExtendedShortcutPanel();
		iambackButton.load(reader, e);

		e = lookup.getElement("message");
		message = new TextSkin();
		message.load(reader, e);

	}

}
