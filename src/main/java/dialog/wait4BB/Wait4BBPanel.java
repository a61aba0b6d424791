/*
 * Loads a dialog's skin from an XML element: two extended button panels, yesButton and
 * sitoutButton, a message text skin, and a plain ShortcutPanel for wait4BBButton, each built from
 * its same-named child element.
 */
package dialog.wait4BB;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import ui.shortcuts.ShortcutPanel;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the "I wait for big blind" dialog.
 */
public class Wait4BBPanel {

	public ExtendedShortcutPanel yesButton;
	public ExtendedShortcutPanel sitoutButton;
	public TextSkin message;
	public ShortcutPanel wait4BBButton;

	public void load(ValueReader reader, Element skin) {

		ElementLookup lookup = new ElementLookup(skin);
		Element e = null;
		e = lookup.getElement("yesButton");
		yesButton = new ExtendedShortcutPanel();
		yesButton.load(reader, e);

		e = lookup.getElement("sitoutButton");
		sitoutButton = new ExtendedShortcutPanel();
		sitoutButton.load(reader, e);

		e = lookup.getElement("message");
		message = new TextSkin();
		message.load(reader, e);

		// Unlike the other buttons here, this one is a ShortcutPanel rather than an
		// ExtendedShortcutPanel.
		e = lookup.getElement("wait4BBButton");
		wait4BBButton = new ShortcutPanel();
		wait4BBButton.load(reader, e);

	}

}
