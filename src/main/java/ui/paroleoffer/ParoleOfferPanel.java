/*
 * Loads a message text style and two ExtendedShortcutPanel buttons, accept and decline, from the
 * children of the element with the same names. Each load call builds new objects, so references
 * taken before a reload still point at the old ones.
 */
package ui.paroleoffer;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class ParoleOfferPanel {
    public TextSkin message;
    public ExtendedShortcutPanel acceptParoleButton;
    public ExtendedShortcutPanel declineParoleButton;

    public void load(ValueReader reader, Element panel) {
        // The single lookup is reused for all three child queries.
        ElementLookup elem = new ElementLookup(panel);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
        Element acceptParoleButtonNode = elem.child("acceptParoleButton");
        acceptParoleButton = new ExtendedShortcutPanel();
        acceptParoleButton.load(reader,acceptParoleButtonNode);
        Element declineParoleButtonNode = elem.child("declineParoleButton");
        declineParoleButton = new ExtendedShortcutPanel();
        declineParoleButton.load(reader,declineParoleButtonNode);
    }
}
