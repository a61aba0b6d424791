/*
 * Loads the skin of a yes/no dialog built on a DialogFrame. The frame comes from the
 * "defaultDialog" child, and two text skins and two edge buttons come from children with the same
 * names as their fields. Each is built new and loaded with the shared ValueReader after the base
 * element is read.
 */
package ui.confirm;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class ConfirmDialog extends BaseSkin {

    public DialogFrame defaultDialog;
    public TextSkin sureText;
    public TextSkin tableOpenedText;
    public ButtonEdgeSkin yesButton;
    public ButtonEdgeSkin noButton;

    @Override
    public void load(ValueReader v, Element xml) {
        super.load(v, xml);
        ElementLookup e = new ElementLookup(xml);
        Element defaultDialog = e.getChild("defaultDialog");
        this.defaultDialog = new DialogFrame();
        this.defaultDialog.load(v, defaultDialog);
        
        Element sureText = e.getChild("sureText");
        this.sureText = new TextSkin();
        this.sureText.load(v, sureText);
        
        // This class loads both texts and chooses neither.
        Element tableOpenedText = e.getChild("tableOpenedText");
        this.tableOpenedText = new TextSkin();
        this.tableOpenedText.load(v, tableOpenedText);

        // The yes and no buttons are both ButtonEdgeSkin, so their XML children share one layout.
        Element yesButton = e.getChild("yesButton");
        this.yesButton = new ButtonEdgeSkin();
        this.yesButton.load(v, yesButton);

        Element noButton = e.getChild("noButton");
        this.noButton = new ButtonEdgeSkin();
        this.noButton.load(v, noButton);
    }
}
