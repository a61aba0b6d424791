/*
 * Reads the skin of the game play info panel from one element: load looks up each named child,
 * creates a TextSkin, ImageSkin, BaseSkin or PanelSkin for it, stores it in the matching public
 * field and lets it read its element with the shared reader. Text styles, the chat table images,
 * card placement, height settings and the two line backgrounds are all read in one fixed sequence,
 * and each call replaces every field.
 */
package app.table.seat;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;
import skin.parse.TextSkin;

import org.w3c.dom.Element;

/**
 * Layout for the game play info panel: text styles, chat table images, card placement,
 * heights and line backgrounds.
 */
public class PlayerSeatLayout {
	
	/**
	 * All fields stay null until load runs and are replaced with new objects on every later call.
	 */
	public TextSkin text;
	public TextSkin startingHand;
	public TextSkin dealer;
	public TextSkin cardInfo;
	public TextSkin fold;
	public TextSkin bet;
	public TextSkin call;
	public TextSkin username;
	public ImageSkin chatTable;
	public ImageSkin chatTableCut;
	public BaseSkin cardPosition;
	public BaseSkin cardMargin;
	public BaseSkin minHeight;
	public BaseSkin preferredHeight;
	public PanelSkin separatorLineAndBackground;
	public PanelSkin alternateLineAndBackground;
	public TextSkin signal;
	public TextSkin breakPanel;
	public TextSkin handByHand;
	
	
	
	
	
	/**
	 * Each field is assigned before its load is called, so an exception in one child leaves that
	 * field partly loaded and the ones after it unchanged.
	 */
	public void load(ValueReader reader, Element source) {
        ElementLookup elem = new ElementLookup(source);

		Element text = elem.getChild("text");
		this.text = new TextSkin();
		this.text.load(reader, text);
		
		Element startingHand = elem.getChild("startingHand");
		this.startingHand = new TextSkin();
		this.startingHand.load(reader, startingHand);
		
		Element dealer = elem.getChild("dealer");
		this.dealer = new TextSkin();
		this.dealer.load(reader, dealer);
		
		Element cardInfo = elem.getChild("cardInfo");
		this.cardInfo = new TextSkin();
		this.cardInfo.load(reader, cardInfo);
		
		Element fold = elem.getChild("fold");
		this.fold = new TextSkin();
		this.fold.load(reader, fold);
		
		Element bet = elem.getChild("bet");
		this.bet = new TextSkin();
		this.bet.load(reader, bet);
		
		Element call = elem.getChild("call");
		this.call = new TextSkin();
		this.call.load(reader, call);
		
		Element username = elem.getChild("username");
		this.username = new TextSkin();
		this.username.load(reader, username);
		
		Element chatTable = elem.getChild("chatTable");
		this.chatTable = new ImageSkin();
		this.chatTable.load(reader, chatTable);
		
		Element chatTableCut = elem.getChild("chatTableCut");
		this.chatTableCut = new ImageSkin();
		this.chatTableCut.load(reader, chatTableCut);
		
		Element cardPosition = elem.getChild("cardPosition");
		this.cardPosition = new BaseSkin();
		this.cardPosition.load(reader, cardPosition);
		
		Element cardMargin = elem.getChild("cardMargin");
		this.cardMargin = new BaseSkin();
		this.cardMargin.load(reader, cardMargin);
		
        // The height pair is read directly into this layout from the minHeight and preferredHeight
        // tags rather than through a nested HeightLayout.
        Element minHeight = elem.getChild("minHeight");
        this.minHeight = new BaseSkin();
        this.minHeight.load(reader, minHeight);
        
        Element prefHeight = elem.getChild("preferredHeight");
        this.preferredHeight = new BaseSkin();
        this.preferredHeight.load(reader, prefHeight);
        
        // The two line-and-background entries are PanelSkin objects, unlike the text and image
        // entries around them.
        Element separatorLineAndBackground = elem.getChild("separatorLineAndBackground");
        this.separatorLineAndBackground = new PanelSkin();
        this.separatorLineAndBackground.load(reader, separatorLineAndBackground);
        
        Element alternateLineAndBackground = elem.getChild("alternateLineAndBackground");
        this.alternateLineAndBackground = new PanelSkin();
        this.alternateLineAndBackground.load(reader, alternateLineAndBackground);
        
        Element signal = elem.getChild("signal");
		this.signal = new TextSkin();
		this.signal.load(reader, signal);
		
        // The tag is break; the field is breakPanel, as break is a Java keyword and cannot be used
        // as a field name.
        Element breakPanel = elem.getChild("break");
		this.breakPanel = new TextSkin();
		this.breakPanel.load(reader, breakPanel);
        
        Element handByHand = elem.getChild("handByHand");
		this.handByHand = new TextSkin();
		this.handByHand.load(reader, handByHand);
	}
}
