package ui.dialog;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import ui.login.LoginPanel;

import org.w3c.dom.Element;

public class DialogPanel extends BaseSkin {

    public ImageSkin background;
    public LoginPanel dialog;
    public TextSkin footerText;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element backgroundElement = lookup.getElement("background");
        background = new ImageSkin();
        background.load(reader, backgroundElement);

        // The whole "dialog" child is handed to LoginPanel.load with the same reader.
        Element dialogElement = lookup.getElement("dialog");
        dialog = new LoginPanel();
        dialog.load(reader, dialogElement);

        Element footerElement = lookup.getElement("footerText");
        footerText = new TextSkin();
        footerText.load(reader, footerElement);
    }
}
