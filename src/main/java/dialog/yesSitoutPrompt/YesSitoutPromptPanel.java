/*
 * Loads a dialog's skin from an XML element, building button panels from "yesButton" and
 * "sitoutButton" and a text skin from "message"; the element names and field types match
 * YesSitoutPanel.
 */
package dialog.yesSitoutPrompt;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the "Sit in or sit out" prompt dialog.
 */
public class YesSitoutPromptPanel {
	
	public ExtendedShortcutPanel yesButton;
	public ExtendedShortcutPanel sitoutButton;
	public TextSkin message;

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

	}

}
