/*
 * Loads a dialog skin from five named children of an element. Each child is parsed by a new object
 * of its field's type through the shared ValueReader.
 */
package ui.tourseated;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.dialog2.DialogFrame;

import org.w3c.dom.Element;

/**
 * Skin for the tournament seated notice. It has an ok button, three texts and a DialogFrame.
 */
public class TourSeatedPanel {
    public ButtonEdgeSkin okButton;
    public TextSkin sinceStartText;
    /**
     * Uses the ui.dialog2 DialogFrame, the same type as the text input dialog rather than the
     * ui.frame one.
     */
    public DialogFrame dialog;
    public TextSkin tourDescription;
    public TextSkin youareSeatedText;

    /**
     * Fields remain null until this is called, and all of them are replaced by new instances on
     * each call. Panel itself is used only to find the five children.
     */
    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element okButtonNode = elem.child("okButton");
        okButton = new ButtonEdgeSkin();
        okButton.load(reader,okButtonNode);
        Element sinceStartTextNode = elem.child("sinceStartText");
        sinceStartText = new TextSkin();
        sinceStartText.load(reader,sinceStartTextNode);
        Element dialogNode = elem.child("dialog");
        dialog = new DialogFrame();
        dialog.load(reader,dialogNode);
        Element tourDescriptionNode = elem.child("tourDescription");
        tourDescription = new TextSkin();
        tourDescription.load(reader,tourDescriptionNode);
        Element youareSeatedTextNode = elem.child("youareSeatedText");
        youareSeatedText = new TextSkin();
        youareSeatedText.load(reader,youareSeatedTextNode);
    }
}
