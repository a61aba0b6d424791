/*
 * Loads the full skin of a player seat from a DOM element. After the base attributes, one
 * ElementLookup resolves thirty-seven keys, and each result is loaded into a freshly created part
 * with the shared reader, in the same order as the fields are declared. The parts are plates with
 * their shadows, glows and flashes; card areas; text fields; icons; bounds panels; and a nested
 * TimeBankLabel. Several parts are plain BaseSkin, so only the inherited loading applies to them.
 * Each call to load replaces every field with a new object.
 */
package ui.seat;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.timebank.TimeBankLabel;

import org.w3c.dom.Element;

public class SeatView extends BaseSkin {
    /**
     * Plate images come in normal and Small variants, and each has a shadow here plus an over-glow
     * and a flash counterpart further down; all are separate ImageSkin objects under separate
     * keys.
     */
    public ImageSkin plateImageShadow;
    public ImageSkin plateImageSmallShadow;
    public ImageSkin plateImage;
    public ImageSkin plateImageSmall;
    public PanelSkin userNameBase;
    /**
     * The card-area parts are plain BaseSkin, so each carries only what the inherited load reads
     * from its element.
     */
    public BaseSkin texasCards;
    public BaseSkin fiveCardUserCards;
    public BaseSkin omahaUserCards;
    public BaseSkin sevenCSUserCards;
    public BaseSkin userCards;
    public PanelSkin chatMessageBase;
    public TextSkin username;
    public TextSkin stacksize;
    public TextSkin handeval;
    /**
     * extensionButton, action and avatar are also plain BaseSkin rather than a button or image
     * type.
     */
    public BaseSkin extensionButton;
    public BaseSkin action;
    /**
     * The three action texts are separate TextSkin parts read from their own keys, so each can be
     * styled on its own.
     */
    public TextSkin actiontext;
    public TextSkin actiontextHigh;
    public TextSkin actiontextLow;
    public ImageSkin playerIcon;
    public PanelSkin animatedTimer;
    public ImageSkin notesIcon;
    public ImageSkin tagIcon;
    public PanelSkin mouseOverGlow;
    public PanelSkin playerToActGlow;
    public ImageSkin plateActGlow;
    public ImageSkin plateOverGlow;
    public ImageSkin plateSmallOverGlow;
    public TextSkin chatMessageText;
    /**
     * TimeBankLabel comes from ui.timebank and is the only part type here not taken from
     * skin.parse; what it reads is up to its own load.
     */
    public TimeBankLabel timeBankLabel;
    public ImageSkin flash;
    public ImageSkin flashSmall;
    public ImageSkin plateFlash;
    public ImageSkin plateFlashSmall;
    public BaseSkin avatar;
    /**
     * The two bounds entries are PanelSkin parts, and they are the last ones loaded.
     */
    public PanelSkin texasCardBounds;
    public PanelSkin cardViewBounds;

    @Override
    public void load(ValueReader reader, Element e) {
        // Base attributes are loaded before any part, and the parts get only the reader and their
        // own elements, not this object.
        super.load(reader, e);
        // A single lookup over e resolves every key below; adding a part means adding a field, a
        // key string and a block here.
        ElementLookup elementLookup = new ElementLookup(e);
        {
            // Each block scopes its own local element so the name can be reused, and each part is
            // created just before its load, so a later call to load replaces it with a new object.
            Element element = elementLookup.get("plateImageShadow");
            plateImageShadow = new ImageSkin();
            plateImageShadow.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateImageSmallShadow");
            plateImageSmallShadow = new ImageSkin();
            plateImageSmallShadow.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateImage");
            plateImage = new ImageSkin();
            plateImage.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateImageSmall");
            plateImageSmall = new ImageSkin();
            plateImageSmall.load(reader, element);
        }
        {
            Element element = elementLookup.get("userNameBase");
            userNameBase = new PanelSkin();
            userNameBase.load(reader, element);
        }
        {
            Element element = elementLookup.get("texasCards");
            texasCards = new BaseSkin();
            texasCards.load(reader, element);
        }
        {
            // The lookup key is 5cdUserCards while the field is fiveCardUserCards, so a skin file
            // must use the key string, not the field name.
            Element element = elementLookup.get("5cdUserCards");
            fiveCardUserCards = new BaseSkin();
            fiveCardUserCards.load(reader, element);
        }
        {
            Element element = elementLookup.get("omahaUserCards");
            omahaUserCards = new BaseSkin();
            omahaUserCards.load(reader, element);
        }
        {
            Element element = elementLookup.get("sevenCSUserCards");
            sevenCSUserCards = new BaseSkin();
            sevenCSUserCards.load(reader, element);
        }
        {
            // userCards is looked up under its own key, separate from the game-specific card areas
            // above, so a skin supplies it independently.
            Element element = elementLookup.get("userCards");
            userCards = new BaseSkin();
            userCards.load(reader, element);
        }
        {
            Element element = elementLookup.get("chatMessageBase");
            chatMessageBase = new PanelSkin();
            chatMessageBase.load(reader, element);
        }
        {
            Element element = elementLookup.get("username");
            username = new TextSkin();
            username.load(reader, element);
        }
        {
            Element element = elementLookup.get("stacksize");
            stacksize = new TextSkin();
            stacksize.load(reader, element);
        }
        {
            Element element = elementLookup.get("handeval");
            handeval = new TextSkin();
            handeval.load(reader, element);
        }
        {
            Element element = elementLookup.get("extensionButton");
            extensionButton = new BaseSkin();
            extensionButton.load(reader, element);
        }
        {
            // action is loaded as a plain BaseSkin, while its three text variants that follow are
            // TextSkin parts.
            Element element = elementLookup.get("action");
            action = new BaseSkin();
            action.load(reader, element);
        }
        {
            Element element = elementLookup.get("actiontext");
            actiontext = new TextSkin();
            actiontext.load(reader, element);
        }
        {
            Element element = elementLookup.get("actiontextHigh");
            actiontextHigh = new TextSkin();
            actiontextHigh.load(reader, element);
        }
        {
            Element element = elementLookup.get("actiontextLow");
            actiontextLow = new TextSkin();
            actiontextLow.load(reader, element);
        }
        {
            Element element = elementLookup.get("playerIcon");
            playerIcon = new ImageSkin();
            playerIcon.load(reader, element);
        }
        {
            Element element = elementLookup.get("animatedTimer");
            animatedTimer = new PanelSkin();
            animatedTimer.load(reader, element);
        }
        {
            Element element = elementLookup.get("notesIcon");
            notesIcon = new ImageSkin();
            notesIcon.load(reader, element);
        }
        {
            Element element = elementLookup.get("tagIcon");
            tagIcon = new ImageSkin();
            tagIcon.load(reader, element);
        }
        {
            Element element = elementLookup.get("mouseOverGlow");
            mouseOverGlow = new PanelSkin();
            mouseOverGlow.load(reader, element);
        }
        {
            Element element = elementLookup.get("playerToActGlow");
            playerToActGlow = new PanelSkin();
            playerToActGlow.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateActGlow");
            plateActGlow = new ImageSkin();
            plateActGlow.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateOverGlow");
            plateOverGlow = new ImageSkin();
            plateOverGlow.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateSmallOverGlow");
            plateSmallOverGlow = new ImageSkin();
            plateSmallOverGlow.load(reader, element);
        }
        {
            Element element = elementLookup.get("chatMessageText");
            chatMessageText = new TextSkin();
            chatMessageText.load(reader, element);
        }
        {
            // The nested label is loaded like every other part, with the shared reader and the
            // element found under its key.
            Element element = elementLookup.get("timeBankLabel");
            timeBankLabel = new TimeBankLabel();
            timeBankLabel.load(reader, element);
        }
        {
            Element element = elementLookup.get("flash");
            flash = new ImageSkin();
            flash.load(reader, element);
        }
        {
            Element element = elementLookup.get("flashSmall");
            flashSmall = new ImageSkin();
            flashSmall.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateFlash");
            plateFlash = new ImageSkin();
            plateFlash.load(reader, element);
        }
        {
            Element element = elementLookup.get("plateFlashSmall");
            plateFlashSmall = new ImageSkin();
            plateFlashSmall.load(reader, element);
        }
        {
            // avatar is a plain BaseSkin, so only the inherited attributes are read for it.
            Element element = elementLookup.get("avatar");
            avatar = new BaseSkin();
            avatar.load(reader, element);
        }
        {
            Element element = elementLookup.get("texasCardBounds");
            texasCardBounds = new PanelSkin();
            texasCardBounds.load(reader, element);
        }
        {
            Element element = elementLookup.get("cardViewBounds");
            cardViewBounds = new PanelSkin();
            cardViewBounds.load(reader, element);
        }
    }

}
