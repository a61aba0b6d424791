/*
 * Reads a dialog's skin from an XML element: the child elements "addonButton" and "message" are
 * looked up and loaded into a button panel and a text skin.
 */
package dialog.addon;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the "Addon" dialog.
 */
public class AddonPanel {
	
	public ExtendedShortcutPanel addonButton;
	public TextSkin message;

	public void load(ValueReader reader, Element skin) {

		// Each call creates new objects for both fields, replacing any earlier ones.
		ElementLookup lookup = new ElementLookup(skin);
		Element e = null;
		
		e = lookup.getElement("addonButton");
		addonButton = new ExtendedShortcutPanel();
		addonButton.load(reader, e);
		
		e = lookup.getElement("message");
		message = new TextSkin();
		message.load(reader, e);

	}

}
