/*
 * Reads a poker table's skin layout from a DOM element and fills public fields that callers read
 * directly after load returns. load looks up each named child through one ElementLookup, creates a
 * fresh skin object of the field's type and passes that child to the object's own load with the
 * same ValueReader. Fields backed by a container element become lists holding one BaseSkin per
 * child element, in document order. Until load runs, every field is null.
 */
package ui.table2;

import app.table.main.TableMainLayout;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;
import ui.helpdialog.HelpDialogSkin;
import inactivity.InactivityPanel;
import ui.message.MessagePanel;
import ui.popup.PopupPanel;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableLayout {
	/**
	 * Playerinfo positions.
	 */
	public List playerInfoPositions;
	
	/**
	 * Position of left sideburn.
	 */
	public BaseSkin leftSideburn;
	
	/**
	 * Position of right sideburn.
	 */
	public BaseSkin rightSideburn;
	
	/**
	 * Position of right sideburn when closed.
	 */
	public BaseSkin rightSideburnClosedPos;
	
	/**
	 * Position of left sideburn when closed.
	 */
	public BaseSkin leftSideburnClosedPos;
	
	/**
	 * Position of action panel.
	 */
	public BaseSkin actionPanel;
	
	/**
	 * Position of left sideburn when tight.
	 */
	public BaseSkin leftSideburnTightPos;
	
	/**
	 * Position of the cashier.
	 */
	public BaseSkin cashier;
	
	/**
	 * Background.
	 */
	public ImageSkin background;
	
	/**
	 * User chip piles.
	 */
	public List userChipPiles;
	
	/**
	 * Pots.
	 */
	public List pots;

	/**
	 * Community cards.
	 */
	public List communityCards;
	
	/**
	 * Player cards.
	 */
	public List playerCards;
	
	/**
	 * Folded cards.
	 */
	public List foldedCards;
	
	/**
	 * UI positions
	 */
	public TableMainLayout ui;
	
	/**
	 * Table logo
	 */
	public BaseSkin tableLogo;
	
	/**
	 * Dealer buttons
	 */
	public List dealerButton;
	
	/**
	 * Total pot
	 */
	public BaseSkin totalPot;
	
	/**
	 * Total pot amount
	 */
	public BaseSkin totalPotAmount;
	
	/**
	 * Default dialog
	 */
	public BaseSkin defaultDialog;
	
	/**
	 * Center position of the table
	 */
	public BaseSkin tableCenter;
	
	/**
	 * MessageDialog location
	 */
	public BaseSkin messageDialogLocation;
	
	/**
	 * SitDown buttons
	 */
	public List sitDownButtons;
	
	/**
	 * tile
	 */
	public BaseSkin tile;
	
	/**
	 * CRM Panel 1
	 */
	public BaseSkin crm1Panel;
	
	/**
	 * CRM Panel 2
	 */
	public BaseSkin crm2Panel;
	
	/**
	 * Rake
	 */
	public BaseSkin rake;
	
	/**
	 * YourBet
	 */
	public BaseSkin yourBet;
	
	/**
	 * OpenSimilarTable
	 */
	public BaseSkin openSimilarTable;
	
	/**
	 * time
	 */
	public BaseSkin time;
	
	/**
	 * Direct Communication
	 */
	public MessagePanel directPlayerCommunication;
	
	/**
	 * Inactivity Panel
	 */
	public InactivityPanel inactivityTimeOut;
	
	/**
	 * Info message dialog
	 */
	public PopupPanel infoMessageDialog;

	/**
	 * Pop-up message dialog
	 */
	public HelpDialogSkin popUpMessageDialog;


	/**
	 * Assigns fields in the order written. If a lookup or nested load throws partway, fields
	 * already assigned hold new objects while later ones keep their previous values, or null on a
	 * first call. Calling load again replaces every field rather than merging.
	 */
	public void load (final ValueReader valueReader, final Element element) {		
		// One lookup serves every named child below. Element names are matched exactly as written
		// in these calls, so renaming a field does not change which XML element it reads.
		final ElementLookup elementLookup = new ElementLookup(element);
		
		//playerInfoPositions
		final Element playerInfoPositionsElement = elementLookup.getElement("playerInfoPositions");
		// getChildNodes includes whitespace text and comment nodes, not just child elements; if
		// getElement yields null, this call throws NullPointerException.
		final NodeList playerInfoPositionsElementsResult = playerInfoPositionsElement.getChildNodes();
		// A new list is made on each load, so positions from an earlier load are discarded, not
		// appended to.
		playerInfoPositions = new ArrayList();
		// Example: a container with three child elements separated by whitespace has five child
		// nodes, which gives a list of three skins, with index 0 for the first element.
		for(int i = 0; i < playerInfoPositionsElementsResult.getLength(); i++){
			final Node n = playerInfoPositionsElementsResult.item(i);
			// Skips text, comment and other non-element nodes so that list indexes count elements
			// only.
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				// Each child is parsed on its own and its tag name is not checked, so any child
				// element here becomes a BaseSkin.
				skin.load(valueReader, chileElement);
				playerInfoPositions.add(skin);
			}
		}
		
		//leftSideburn
		final Element leftSideburnElement = elementLookup.getElement("leftSideburn");
		leftSideburn = new BaseSkin();
		// The object is assigned to the field before its load runs, so a failure inside load
		// leaves the field pointing at a partly loaded skin.
		leftSideburn.load(valueReader, leftSideburnElement);
		
		//rightSideburn
		final Element rightSideburnElement = elementLookup.getElement("rightSideburn");
		rightSideburn = new BaseSkin();
		rightSideburn.load(valueReader, rightSideburnElement);
		
		//rightSideburnClosedPos
		final Element rightSideburnClosedPosElement = elementLookup.getElement("rightSideburnClosedPos");
		rightSideburnClosedPos = new BaseSkin();
		rightSideburnClosedPos.load(valueReader, rightSideburnClosedPosElement);
		
		//leftSideburnClosedPos
		final Element leftSideburnClosedPosElement = elementLookup.getElement("leftSideburnClosedPos");
		leftSideburnClosedPos = new BaseSkin();
		leftSideburnClosedPos.load(valueReader, leftSideburnClosedPosElement);
		
		//actionPanel
		final Element actionPanelElement = elementLookup.getElement("actionPanel");
		actionPanel = new BaseSkin();
		actionPanel.load(valueReader, actionPanelElement);
		
		//leftSideburnTightPos
		final Element leftSideburnTightPosElement = elementLookup.getElement("leftSideburnTightPos");
		leftSideburnTightPos = new BaseSkin();
		leftSideburnTightPos.load(valueReader, leftSideburnTightPosElement);
		
		//cashier
		final Element cashierElement = elementLookup.getElement("cashier");
		cashier = new BaseSkin();
		cashier.load(valueReader, cashierElement);
		
		//backround
		final Element backroundElement = elementLookup.getElement("background");
		// Uses ImageSkin rather than BaseSkin, so the element is parsed by ImageSkin's own load.
		background = new ImageSkin();
		background.load(valueReader, backroundElement);
		
		//userChipPiles
		final Element userChipPilesElement = elementLookup.getElement("userChipPiles");
		// A chip pile's index follows the position of its child element in the container.
		final NodeList userChipPilesElementsResult = userChipPilesElement.getChildNodes();
		userChipPiles = new ArrayList();
		for(int i = 0; i < userChipPilesElementsResult.getLength(); i++){
			final Node n = userChipPilesElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				userChipPiles.add(skin);
			}
		}
		
		//pots
		final Element potsElement = elementLookup.getElement("pots");
		// An empty container yields an empty list rather than null.
		final NodeList potsElementsResult = potsElement.getChildNodes();
		pots = new ArrayList();
		for(int i = 0; i < potsElementsResult.getLength(); i++){
			final Node n = potsElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				pots.add(skin);
			}
		}
		
		//communityCards
		final Element communityCardsElement = elementLookup.getElement("communityCards");
		final NodeList communityCardsElementsResult = communityCardsElement.getChildNodes();
		communityCards = new ArrayList();
		for(int i = 0; i < communityCardsElementsResult.getLength(); i++){
			final Node n = communityCardsElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				communityCards.add(skin);
			}
		}
		
		//playerCards
		final Element playerCardsElement = elementLookup.getElement("playerCards");
		// Player cards and folded cards are separate lists, so the size and order of each depend
		// only on its own container.
		final NodeList playerCardsElementsResult = playerCardsElement.getChildNodes();
		playerCards = new ArrayList();
		for(int i = 0; i < playerCardsElementsResult.getLength(); i++){
			final Node n = playerCardsElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				playerCards.add(skin);
			}
		}
		
		//foldedCards
		final Element foldedCardsElement = elementLookup.getElement("foldedCards");
		final NodeList foldedCardsElementsResult = foldedCardsElement.getChildNodes();
		foldedCards = new ArrayList();
		for(int i = 0; i < foldedCardsElementsResult.getLength(); i++){
			final Node n = foldedCardsElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				foldedCards.add(skin);
			}
		}
		
		//ui
		final Element uiElement = elementLookup.getElement("UI");
		// The child element is named "UI" in capitals, and TableMainLayout's load parses the whole
		// sub-layout.
		ui = new TableMainLayout();
		ui.load(valueReader, uiElement);
	
		//tableLogo
		final Element tableLogoElement = elementLookup.getElement("tableLogo");
		tableLogo = new BaseSkin();
		tableLogo.load(valueReader, tableLogoElement);
		
		//dealerButton
		final Element dealerButtonElement = elementLookup.getElement("dealerButton");
		// Dealer button positions form a list with one BaseSkin per child element, not a single
		// position.
		final NodeList dealerButtonElementsResult = dealerButtonElement.getChildNodes();
		dealerButton = new ArrayList();
		for(int i = 0; i < dealerButtonElementsResult.getLength(); i++){
			final Node n = dealerButtonElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				dealerButton.add(skin);
			}
		}
		
		//totalPot
		final Element totalPotElement = elementLookup.getElement("totalPot");
		// totalPot and totalPotAmount come from separate elements, and each is loaded into its own
		// BaseSkin.
		totalPot = new BaseSkin();
		totalPot.load(valueReader, totalPotElement);
		
		//totalPotAmount
		final Element totalPotAmountElement = elementLookup.getElement("totalPotAmount");
		totalPotAmount = new BaseSkin();
		totalPotAmount.load(valueReader, totalPotAmountElement);
		
		//defaultDialog
		final Element defaultDialogElement = elementLookup.getElement("defaultDialog");
		defaultDialog = new BaseSkin();
		defaultDialog.load(valueReader, defaultDialogElement);
		
		//tableCenter
		final Element tableCenterElement = elementLookup.getElement("tableCenter");
		tableCenter = new BaseSkin();
		tableCenter.load(valueReader, tableCenterElement);
		
		//messageDialogLocation
		final Element messageDialogLocationElement = elementLookup.getElement("messageDialogLocation");
		messageDialogLocation = new BaseSkin();
		messageDialogLocation.load(valueReader, messageDialogLocationElement);

		//sitDownButtons
		final Element sitDownButtonsElement = elementLookup.getElement("sitDownButtons");
		// The entries are BaseSkin objects stored in a raw List, so readers must cast each one.
		final NodeList sitDownButtonsElementsResult = sitDownButtonsElement.getChildNodes();
		sitDownButtons = new ArrayList();
		for(int i = 0; i < sitDownButtonsElementsResult.getLength(); i++){
			final Node n = sitDownButtonsElementsResult.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				final Element chileElement = (Element) n;	
				final BaseSkin skin = new BaseSkin();
				skin.load(valueReader, chileElement);
				sitDownButtons.add(skin);
			}
		}
		
		//tile
		final Element tileElement = elementLookup.getElement("tile");
		tile = new BaseSkin();
		tile.load(valueReader, tileElement);
		
		//crm1Panel
		final Element crm1Element = elementLookup.getElement("crm1");
		// The XML element is "crm1", not "crm1Panel"; likewise crm2Panel below reads "crm2".
		crm1Panel = new BaseSkin();
		crm1Panel.load(valueReader, crm1Element);
		
		//crm2Panel
		final Element crm2Element = elementLookup.getElement("crm2");
		crm2Panel = new BaseSkin();
		crm2Panel.load(valueReader, crm2Element);
		
		//rake
		final Element rakeElement = elementLookup.getElement("rake");
		rake = new BaseSkin();
		rake.load(valueReader, rakeElement);
		
		//yourBet
		final Element yourBetElement = elementLookup.getElement("yourBet");
		yourBet = new BaseSkin();
		yourBet.load(valueReader, yourBetElement);
		
		//openSimilarTable
		final Element openSimilarTableElement = elementLookup.getElement("openSimilarTable");
		openSimilarTable = new BaseSkin();
		openSimilarTable.load(valueReader, openSimilarTableElement);
		
		//time
		final Element timeElement = elementLookup.getElement("time");
		time = new BaseSkin();
		time.load(valueReader, timeElement);
		
		//directPlayerCommunication
		final Element directPlayerCommunicationElement = elementLookup.getElement("directPlayerCommunication");
		// The last four fields use panel and dialog types whose own load methods parse their
		// elements.
		directPlayerCommunication = new MessagePanel();
		directPlayerCommunication.load(valueReader, directPlayerCommunicationElement);
		
		//inactivityTimeOut
		final Element inactivityTimeOutElement = elementLookup.getElement("inactivityTimeOut");
		inactivityTimeOut = new InactivityPanel();
		inactivityTimeOut.load(valueReader, inactivityTimeOutElement);
		
		//infoMessageDialog
		final Element infoMessageDialogElement = elementLookup.getElement("infoMessageDialog");
		infoMessageDialog = new PopupPanel();
		infoMessageDialog.load(valueReader, infoMessageDialogElement);

		//popUpMessageDialog
		final Element popUpMessageDialogElement = elementLookup.getElement("popUpMessageDialog");
		// popUpMessageDialog uses HelpDialogSkin while infoMessageDialog uses PopupPanel, so the
		// two dialog elements are parsed by different loaders.
		popUpMessageDialog = new HelpDialogSkin();
		popUpMessageDialog.load(valueReader, popUpMessageDialogElement);

	}

}
