/*
 * Loads a skin with a players-list panel and a join-game button, from the "playersList" and
 * "joinGameButton" children, after the base attributes.
 */
package app.garnetro;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class GarneTroPane extends BaseSkin {

    public PanelSkin playersList;
    public ButtonEdgeSkin joinGameButton;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element playersListElement = lookup.getElement("playersList");
        playersList = new PanelSkin();
        playersList.load(reader, playersListElement);

        // Loaded after the list, so if loading the list throws, joinGameButton is left unset.
        Element joinGameButtonElement = lookup.getElement("joinGameButton");
        joinGameButton = new ButtonEdgeSkin();
        joinGameButton.load(reader, joinGameButtonElement);

    }
}
