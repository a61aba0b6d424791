/*
 * Loads a dialog's skin from the given XML element by looking up the children "halfButton",
 * "fullButton" and "message", building two button panels and one text skin, each parsed with the
 * shared ValueReader.
 */
package dialog.halfFull;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the "Half or full" dialog.
 */
public class HalfFullPanel {
	
	public ExtendedShortcutPanel halfButton;
	public ExtendedShortcutPanel fullButton;
	public TextSkin message;

	/**
	 * Fields are null before the first call.
	 */
	public void load(ValueReader reader, Element skin) {

		ElementLookup lookup = new ElementLookup(skin);
		Element e = null;
		e = lookup.getElement("halfButton");
		halfButton = new ExtendedShortcutPanel();
		halfButton.load(reader, e);

		e = lookup.getElement("fullButton");
		fullButton = new ExtendedShortcutPanel();
		fullButton.load(reader, e);

		e = lookup.getElement("message");
		message = new TextSkin();
		message.load(reader, e);

	}

}
