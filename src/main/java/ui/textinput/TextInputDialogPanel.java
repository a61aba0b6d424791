/*
 * Builds a dialog skin by handing six named children of an element, in a fixed order, to new skin
 * objects that read their values through the shared ValueReader.
 */
package ui.textinput;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.dialog2.DialogFrame;

import org.w3c.dom.Element;

/**
 * Skin for a text input dialog. It has an ok edge button, a text area background, a DialogFrame
 * and three text styles.
 */
public class TextInputDialogPanel {
    public ButtonEdgeSkin ok;
    public PanelSkin textarea;
    /**
     * This is the ui.dialog2 DialogFrame, a different type from the ui.frame DialogFrame used by
     * the folded-leave panel.
     */
    public DialogFrame dialog;
    public TextSkin textbody;
    public TextSkin textprefix;
    public TextSkin textsuffix;

    /**
     * Every call replaces all six fields with new instances. Panel is used only to look up
     * children, since the class has no base skin whose attributes would need reading.
     */
    public void load(ValueReader reader, Element panel) {
        ElementLookup elem = new ElementLookup(panel);
        Element okNode = elem.child("ok");
        ok = new ButtonEdgeSkin();
        ok.load(reader,okNode);
        Element textareaNode = elem.child("textarea");
        textarea = new PanelSkin();
        textarea.load(reader,textareaNode);
        Element dialogNode = elem.child("dialog");
        dialog = new DialogFrame();
        dialog.load(reader,dialogNode);
        Element textbodyNode = elem.child("textbody");
        textbody = new TextSkin();
        textbody.load(reader,textbodyNode);
        Element textprefixNode = elem.child("textprefix");
        textprefix = new TextSkin();
        textprefix.load(reader,textprefixNode);
        Element textsuffixNode = elem.child("textsuffix");
        textsuffix = new TextSkin();
        textsuffix.load(reader,textsuffixNode);
    }
}
