/*
 * Loads a seat-choice skin: one message text style and three ExtendedShortcutPanel buttons for
 * sitting in, the cashier and leaving. Each one comes from the child element of the same name.
 */
package ui.seatchoice;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class SeatChoicePanel {
    public TextSkin message;
    public ExtendedShortcutPanel sitInButton;
    public ExtendedShortcutPanel cashierButton;
    public ExtendedShortcutPanel leaveButton;

    /**
     * The element is used only to find its four children, and none of its own attributes are read.
     * Each call swaps all four fields for new objects.
     */
    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
        Element sitInButtonNode = elem.child("sitInButton");
        sitInButton = new ExtendedShortcutPanel();
        sitInButton.load(reader,sitInButtonNode);
        Element cashierButtonNode = elem.child("cashierButton");
        cashierButton = new ExtendedShortcutPanel();
        cashierButton.load(reader,cashierButtonNode);
        Element leaveButtonNode = elem.child("leaveButton");
        leaveButton = new ExtendedShortcutPanel();
        leaveButton.load(reader,leaveButtonNode);
    }
}
