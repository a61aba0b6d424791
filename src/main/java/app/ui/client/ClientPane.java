/*
 * Has the same shape as the casino pane: base settings are read first, then the "content" child
 * becomes a new PanelSkin. Lobby builds one of these from its "clientPane" element.
 */
package app.ui.client;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ClientPane extends BaseSkin {

    public PanelSkin                content;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        final Element contentElement = elementLookup.find("content");
        this.content = new PanelSkin();
        this.content.load(livesReader, contentElement);

    }

}
