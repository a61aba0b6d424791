/*
 * Loads the skin of an info dialog: after the base attributes, it builds a dialog frame, two edge
 * buttons and an info text, each from the child tag of the given name, in that order.
 */
package app.dialogbuttons;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import ui.frame.DialogFrame;

import org.w3c.dom.Element;

public class InfoDialogPane extends BaseSkin {

    public DialogFrame dialog;
    public ButtonEdgeSkin firstButton;
    public ButtonEdgeSkin secondButton;
    public TextSkin infoText;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element dialogElement = lookup.getElement("dialog");
        // Each part is a new object, so calling load again replaces the earlier parts rather than
        // updating them.
        dialog = new DialogFrame();
        dialog.load(reader, dialogElement);

        Element firstButtonElement = lookup.getElement("button1");
        firstButton = new ButtonEdgeSkin();
        firstButton.load(reader, firstButtonElement);

        Element secondButtonElement = lookup.getElement("button2");
        secondButton = new ButtonEdgeSkin();
        secondButton.load(reader, secondButtonElement);

        // Loaded last, so if an earlier part's load throws, infoText keeps its previous value or
        // stays null.
        Element infoTextElement = lookup.getElement("infoText");
        infoText = new TextSkin();
        infoText.load(reader, infoTextElement);

    }
}
