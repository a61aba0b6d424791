/*
 * Loads two ExtendedShortcutPanel buttons, "showButton" and "muckButton", and a "message" text
 * style from children of the given element, building new objects on each call.
 */
package ui.showmuck;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class ShowMuckPanel {
    public ExtendedShortcutPanel showButton;
    public ExtendedShortcutPanel muckButton;
    public TextSkin message;

    /**
     * Before the first call all three fields are null, because Java leaves unset object fields
     * null.
     */
    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element showButtonNode = elem.child("showButton");
        showButton = new ExtendedShortcutPanel();
        showButton.load(reader,showButtonNode);
        Element muckButtonNode = elem.child("muckButton");
        muckButton = new ExtendedShortcutPanel();
        muckButton.load(reader,muckButtonNode);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
    }
}
