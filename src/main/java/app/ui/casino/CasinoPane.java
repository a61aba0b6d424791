/*
 * Reads a pane skin whose only child is a panel: after the base settings, the child named
 * "content" is loaded into a new PanelSkin with the same reader.
 */
package app.ui.casino;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class CasinoPane extends BaseSkin {

    public PanelSkin    content;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        final Element contentElement = elementLookup.find("content");
        this.content = new PanelSkin();
        this.content.load(livesReader, contentElement);

    }

}
