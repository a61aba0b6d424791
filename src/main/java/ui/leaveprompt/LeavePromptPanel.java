package ui.leaveprompt;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * Skin for a leave prompt: one message text and one leave shortcut button.
 */
public class LeavePromptPanel extends BaseSkin {
    public TextSkin message;
    public ExtendedShortcutPanel leaveButton;

    /**
     * Reads the base attributes of panel, then its "message" and "leaveButton" children, building
     * new objects on each call.
     */
    public void load(ValueReader reader, Element panel) {
        super.load(reader, panel);
        ElementLookup elem = new ElementLookup(panel);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
        Element leaveButtonNode = elem.child("leaveButton");
        leaveButton = new ExtendedShortcutPanel();
        leaveButton.load(reader,leaveButtonNode);
    }
}
