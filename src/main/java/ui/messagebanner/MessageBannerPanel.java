/*
 * Loads only the "message" child into a fresh TextSkin. Any earlier reference keeps the old object
 * after a reload.
 */
package ui.messagebanner;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class MessageBannerPanel {
    public TextSkin message;

    public void load(ValueReader reader, Element panel) {
        Element messageNode = new ElementLookup(panel).child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
    }
}
