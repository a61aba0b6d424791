/*
 * Loads three children of the given element: "fold" and "check" each become an
 * ExtendedShortcutPanel, and "message" becomes a TextSkin.
 */
package ui.foldcheck;

import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class FoldCheckPanel {
    public ExtendedShortcutPanel fold;
    public ExtendedShortcutPanel check;
    public TextSkin message;

    public void load(ValueReader reader, Element panel) {
        // Unlike the BaseSkin panels, this class reads no attributes of panel itself and uses it
        // only to find children.
        ElementLookup elem = new ElementLookup(panel);
        Element foldNode = elem.child("fold");
        fold = new ExtendedShortcutPanel();
        fold.load(reader,foldNode);
        Element checkNode = elem.child("check");
        check = new ExtendedShortcutPanel();
        check.load(reader,checkNode);
        Element messageNode = elem.child("message");
        message = new TextSkin();
        message.load(reader,messageNode);
    }
}
