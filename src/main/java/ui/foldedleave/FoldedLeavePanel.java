/*
 * Builds a leave-confirmation skin from an element: two text styles, five edge buttons and a
 * DialogFrame. Each one is read from the child whose name matches its field. The fields stay null
 * until load runs, and a repeated call swaps in new instances.
 */
package ui.foldedleave;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class FoldedLeavePanel {
    public TextSkin handFoldedText;
    public TextSkin leaveAnywayText;
    public ButtonEdgeSkin leaveButton;
    public ButtonEdgeSkin stayButton;
    public ButtonEdgeSkin sitoutButton;
    public ButtonEdgeSkin leaveTourButton;
    public ButtonEdgeSkin stayTourButton;
    /**
     * This DialogFrame comes from ui.frame, while the text input and tournament panels import one
     * from ui.dialog2, so the two are distinct types with separate loaders.
     */
    public DialogFrame dialog;

    public void load(ValueReader reader, Element panel) {
        // The class does not extend BaseSkin, so panel is used only to locate its seven children
        // and none of its own attributes are read.
        ElementLookup elem = new ElementLookup(panel);
        Element handFoldedTextNode = elem.child("handFoldedText");
        handFoldedText = new TextSkin();
        handFoldedText.load(reader,handFoldedTextNode);
        Element leaveAnywayTextNode = elem.child("leaveAnywayText");
        leaveAnywayText = new TextSkin();
        leaveAnywayText.load(reader,leaveAnywayTextNode);
        Element leaveButtonNode = elem.child("leaveButton");
        leaveButton = new ButtonEdgeSkin();
        leaveButton.load(reader,leaveButtonNode);
        Element stayButtonNode = elem.child("stayButton");
        stayButton = new ButtonEdgeSkin();
        stayButton.load(reader,stayButtonNode);
        Element sitoutButtonNode = elem.child("sitoutButton");
        sitoutButton = new ButtonEdgeSkin();
        sitoutButton.load(reader,sitoutButtonNode);
        Element leaveTourButtonNode = elem.child("leaveTourButton");
        leaveTourButton = new ButtonEdgeSkin();
        leaveTourButton.load(reader,leaveTourButtonNode);
        Element stayTourButtonNode = elem.child("stayTourButton");
        stayTourButton = new ButtonEdgeSkin();
        stayTourButton.load(reader,stayTourButtonNode);
        Element dialogNode = elem.child("dialog");
        dialog = new DialogFrame();
        dialog.load(reader,dialogNode);
    }
}
