package muckprompt;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * Skin for the show-or-muck prompt: one message text and the show and muck shortcut buttons.
 */
public class MuckPanel extends BaseSkin {
    public TextSkin message;
    public ExtendedShortcutPanel showButton;
    public ExtendedShortcutPanel muckButton;

    /**
     * Reads the base attributes of panel, then its "message", "showButton" and "muckButton"
     * children.
     */
    public void load(ValueReader reader, Element panel) {
        super.load(reader, panel);
        ElementLookup elem = new ElementLookup(panel);
        message = new TextSkin();
        message.load(reader, elem.child("message"));
        showButton = new ExtendedShortcutPanel();
        showButton.load(reader, elem.child("showButton"));
        muckButton = new ExtendedShortcutPanel();
        muckButton.load(reader, elem.child("muckButton"));
    }
}
