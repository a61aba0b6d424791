/*
 * Loads a message panel's skin. After the base attributes, four keys are resolved through one
 * lookup into a panel background, two LinkTextSkin texts and an image; each part is created anew
 * and loaded with the shared reader.
 */
package ui.message;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.LinkTextSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class MessagePanel extends BaseSkin {

    public PanelSkin messagePanel;
    public LinkTextSkin mainMessageText;
    public LinkTextSkin linkMessageText;
    public ImageSkin flickerImage;

    @Override
    public void load(ValueReader reader, Element e) {
        super.load(reader, e);
        ElementLookup elementLookup = new ElementLookup(e);

        Element element_messagePanel = elementLookup.get("messagePanel");
        messagePanel = new PanelSkin();
        messagePanel.load(reader, element_messagePanel);

        // Both message texts use LinkTextSkin, so the main text and the link text go through the
        // same loader type and differ only in the key they are read from.
        Element element_mainMessageText = elementLookup.get("mainMessageText");
        mainMessageText = new LinkTextSkin();
        mainMessageText.load(reader, element_mainMessageText);

        Element element_linkMessageText = elementLookup.get("linkMessageText");
        linkMessageText = new LinkTextSkin();
        linkMessageText.load(reader, element_linkMessageText);

        Element element_flickerImage = elementLookup.get("flickerImage");
        flickerImage = new ImageSkin();
        flickerImage.load(reader, element_flickerImage);
    }

}
