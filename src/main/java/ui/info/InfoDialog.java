/*
 * Loads the skin of a one-button message dialog: a DialogFrame from the "dialog" child, a TextSkin
 * from "infoText" and a ButtonEdgeSkin from "okButton", each built new after the base element is
 * read.
 */
package ui.info;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class InfoDialog extends BaseSkin {

    public DialogFrame dialog;
    public TextSkin infoText;
    public ButtonEdgeSkin okButton;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        // The child name "dialog" matches CloseInfoDialog and ReloadDialog, while ConfirmDialog
        // reads its frame from "defaultDialog".
        Element dialog = e.getChild("dialog");
        this.dialog = new DialogFrame();
        this.dialog.load(v, dialog);
        
        Element infoText = e.getChild("infoText");
        this.infoText = new TextSkin();
        this.infoText.load(v, infoText);
        
        Element okButton = e.getChild("okButton");
        this.okButton = new ButtonEdgeSkin();
        this.okButton.load(v, okButton);        
    }
}
