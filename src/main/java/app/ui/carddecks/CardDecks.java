/*
 * Loads six card images from the children of one deck element. These are the big and small card
 * backs, the big and small standard decks, and the small and big four-colour decks. All six are
 * plain image skins, each looked up by an all-lowercase tag name.
 */
package app.ui.carddecks;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class CardDecks {
    public ImageSkin cardBackBig;
    public ImageSkin cardBackSmall;
    public ImageSkin cardDeckBig;
    public ImageSkin cardDeckSmall;
    public ImageSkin fourColorDeckSmall;
    public ImageSkin fourColorDeckBig;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        // Tags here are matched in lowercase while the fields use camel case. A new entry needs
        // its lowercase tag written exactly as it appears in the skin file.
        Element elem1 = lookup.getElement("cardbackbig");
        cardBackBig = new ImageSkin();
        cardBackBig.load(reader, elem1);
        Element elem2 = lookup.getElement("cardbacksmall");
        cardBackSmall = new ImageSkin();
        cardBackSmall.load(reader, elem2);
        Element elem3 = lookup.getElement("carddeckbig");
        cardDeckBig = new ImageSkin();
        cardDeckBig.load(reader, elem3);
        Element elem4 = lookup.getElement("carddecksmall");
        cardDeckSmall = new ImageSkin();
        cardDeckSmall.load(reader, elem4);
        Element elem5 = lookup.getElement("fourcolordecksmall");
        fourColorDeckSmall = new ImageSkin();
        fourColorDeckSmall.load(reader, elem5);
        Element elem6 = lookup.getElement("fourcolordeckbig");
        fourColorDeckBig = new ImageSkin();
        fourColorDeckBig.load(reader, elem6);
    }
}
