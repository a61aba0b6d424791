/*
 * Reads the "message" child of the given element into a new TextSkin. The field is null before the
 * first load and is replaced on every call.
 */
package ui.messagealert;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class MessageAlertPanel {
    public TextSkin message;

    public void load(ValueReader reader, Element panel) {
        Element messageNode = new ElementLookup(panel).child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
    }
}
