/*
 * Reads the "randomSeatButton" child into an ExtendedShortcutPanel and the "message" child into a
 * TextSkin. It makes new objects on each call, so earlier references keep the old ones.
 */
package ui.randomseat;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class RandomSeatPanel {
    public ExtendedShortcutPanel randomSeatButton;
    public TextSkin message;

    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element randomSeatButtonNode = elem.child("randomSeatButton");
        randomSeatButton = new ExtendedShortcutPanel();
        randomSeatButton.load(reader,randomSeatButtonNode);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
    }
}
