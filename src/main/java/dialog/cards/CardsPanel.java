/*
 * Loads the skin of a dialog from an XML element into public fields that other code reads after
 * load returns. The lookup fetches each named child element in turn and a fresh skin object parses
 * it: one button panel, five card position skins, an info text and a background image. Card
 * positions are loaded in the order 3, 2, 1, 4, 5.
 */
package dialog.cards;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * XML parser/connector for the card discard dialog.
 */
public class CardsPanel {

	public ExtendedShortcutPanel changeCardsButton;
	public BaseSkin card3Pos;
	public BaseSkin card2Pos;	
	public BaseSkin card1Pos;
	public BaseSkin card4Pos;	
	public BaseSkin card5Pos;
	
	public TextSkin discardInfoText;
	public ImageSkin background;
	
	/**
	 * The fields stay null until this method runs.
	 */
	public void load(ValueReader reader, Element skin) {

		ElementLookup lookup = new ElementLookup(skin);
		Element e = null;
		e = lookup.getElement("changeCardsButton");
		changeCardsButton = new ExtendedShortcutPanel();
		changeCardsButton.load(reader, e);
		
		e = lookup.getElement("card3Pos");
		card3Pos = new BaseSkin();
		card3Pos.load(reader, e);

		e = lookup.getElement("card2Pos");
		card2Pos = new BaseSkin();
		card2Pos.load(reader, e);
		
		e = lookup.getElement("card1Pos");
		card1Pos = new BaseSkin();
		card1Pos.load(reader, e);		
		
		e = lookup.getElement("card4Pos");
		card4Pos = new BaseSkin();
		card4Pos.load(reader, e);

		e = lookup.getElement("card5Pos");
		card5Pos = new BaseSkin();
		card5Pos.load(reader, e);
		
		e = lookup.getElement("discardInfoText");
		discardInfoText = new TextSkin();
		discardInfoText.load(reader, e);
		
		e = lookup.getElement("background");
		background = new ImageSkin();
		background.load(reader, e);
	}

}
