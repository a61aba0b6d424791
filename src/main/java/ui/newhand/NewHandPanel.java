/*
 * Loads one text style and one plain ButtonSkin from the "message" and "newHandButton" children of
 * an element. It creates fresh objects on every call, so both fields are null until load has run.
 */
package ui.newhand;

import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class NewHandPanel {
    public TextSkin message;
    public ButtonSkin newHandButton;

    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
        Element newHandButtonNode = elem.child("newHandButton");
        newHandButton = new ButtonSkin();
        newHandButton.load(reader,newHandButtonNode);
    }
}
