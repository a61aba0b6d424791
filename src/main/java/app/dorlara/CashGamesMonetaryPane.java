/*
 * Loads a skin holding a cash-games button and a monetary-type text, read from the "cashGames" and
 * "monetaryTypeText" child tags after the base attributes.
 */
package app.dorlara;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class CashGamesMonetaryPane extends BaseSkin {

    /**
     * Both fields stay null until load has run, and each call to load replaces them with new
     * objects.
     */
    public ButtonEdgeSkin cashGames;
    public TextSkin monetaryTypeText;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element cashGamesElement = lookup.getElement("cashGames");
        cashGames = new ButtonEdgeSkin();
        cashGames.load(reader, cashGamesElement);

        Element monetaryTypeTextElement = lookup.getElement("monetaryTypeText");
        monetaryTypeText = new TextSkin();
        monetaryTypeText.load(reader, monetaryTypeTextElement);
    }
}
