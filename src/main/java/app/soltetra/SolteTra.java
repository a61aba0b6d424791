/*
 * Skin section that loads the base skin first, then reads four child elements by name. They become
 * text skins for the disconnected and reason messages and panel skins for the lobby and table
 * backgrounds.
 */
package app.soltetra;

import org.w3c.dom.Element;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

public class SolteTra extends BaseSkin {
    public TextSkin disconnectedMessage;
    public TextSkin reasonMessage;
    public PanelSkin lobbyBackground;
    public PanelSkin tableBackground;

    @Override
    public void load(ValueReader valueReader, Element element) {
        // Base fields load first, from the same element.
        super.load(valueReader, element);
        // Each child is looked up by tag name. What happens when a child is absent depends on
        // ElementLookup and the skin loaders.
        ElementLookup elementLookup = new ElementLookup(element);
        Element disconnected = elementLookup.find("disconnected");
        this.disconnectedMessage = new TextSkin();
        this.disconnectedMessage.load(valueReader, disconnected);
        Element reason = elementLookup.find("reason");
        this.reasonMessage = new TextSkin();
        this.reasonMessage.load(valueReader, reason);
        Element lobbyBackground = elementLookup.find("lobbyBackground");
        this.lobbyBackground = new PanelSkin();
        this.lobbyBackground.load(valueReader, lobbyBackground);
        Element tableBackground = elementLookup.find("tableBackground");
        this.tableBackground = new PanelSkin();
        this.tableBackground.load(valueReader, tableBackground);
    }
}
