/*
 * Builds the whole visual template of a poker table from one skin element in a single load pass.
 * Single parts, such as the background, pot texts, buttons, layouts and dialogs, are each created
 * new and filled from the child tag that names them. Repeated parts, such as pots, cards, chip
 * piles, seats and note editors, come from a wrapper tag whose element children each become one
 * list entry, in document order. It extends no base skin and reads nothing from the given
 * element's own attributes. All fields are public and stay null until load has run.
 */
package app.tabletemplate;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import app.table.defaultactions.DefaultActionsLayout;
import app.table.inturn.InTurnActionsLayout;
import app.table.panels.TablePanelsLayout;
import app.ui.actionpanelsmall.ActionPanelSmallText;
import app.ui.blockscreen.BlockScreen;
import app.ui.carddecks.CardDecks;
import app.ui.icons.Icons;
import app.ui.tablelayoutsmall.TableLayoutSmall;

import ui.actionamount.ActionAmountPanel;
import ui.actions.ActionBar;
import ui.betcontrol.BetControlPanel;
import ui.chips.ChipsAmount;
import ui.defaultaction.DefaultActionPanel;
import ui.helpdialog.HelpDialogSkin;
import ui.message.MessagePanel;
import ui.popup.PopupPanel;
import ui.rebuy.RebuyDialog;
import ui.seat.SeatView;
import ui.table2.TableLayout;
import ui.tournamentresult.TournamentResultLayout;
import ui.winnerdialog.WinnerDialogLayout;

import dialog.DialogBox;
import notetag.NoteTag;
import inactivity.InactivityPanel;
import waiting.TableSettings;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableTemplate {

    /**
     * One ChipsAmount per element child of the "pots" tag, in document order; the list is empty
     * when the tag has no element children.
     */
    public List pots;
    /**
     * BaseSkin entries, one per element child of "communityCards"; the count follows the skin
     * file, and nothing here checks it against a number of cards.
     */
    public List communityCards;
    /**
     * Like communityCards, this list and the folded-card and dealer-button lists hold plain
     * BaseSkin entries, one per element child.
     */
    public List playerCards;
    /**
     * ChipsAmount entries, one per element child of "userChipPiles".
     */
    public List userChipPiles;
    public List foldedCards;
    /**
     * SeatView entries, one per element child of "playerInfos", in document order.
     */
    public List playerInfos;
    public List dealerButton;
    public ImageSkin background;
    /**
     * tableCenter, defaultDialog and messageDialogLocation are plain BaseSkin objects, so they
     * hold only what BaseSkin.load reads from their tags.
     */
    public BaseSkin tableCenter;
    public TablePanelsLayout ui;
    public BaseSkin defaultDialog;
    public ImageSkin tableLogo;
    public TextSkin totalPot;
    public ImageSkin dealerButtonPic;
    public CardDecks cards;
    /**
     * ImageSkin entries, one per element child of "chipImages".
     */
    public List chipImages;
    public TextSkin totalPotAmount;
    public ButtonSkin crm1;
    public ButtonSkin crm2;
    public Icons forceLoad;
    /**
     * A ui.table2.TableLayout, which is a different type from largeTable's
     * app.ui.tablelayout.TableLayout even though both share the simple name.
     */
    public TableLayout smallTable;
    /**
     * DialogBox entries from "playerNotesEditors"; the Small and Large editor lists below follow
     * the same pattern, each with its own tag.
     */
    public List playerNotesEditors;
    /**
     * NoteTag entries from the tag spelled "playerNotesMenues"; the Small and Large menu lists
     * mirror it.
     */
    public List playerNotesMenues;
    public TableLayoutSmall miniTable;
    public BaseSkin messageDialogLocation;
    public TextSkin rake;
    /**
     * DialogBox and NoteTag entries for the small table, read from tags with the same names as
     * these fields.
     */
    public List playerNotesEditorsSmall;
    public List playerNotesMenuesSmall;
    public app.ui.tablelayout.TableLayout largeTable;
    /**
     * DialogBox and NoteTag entries for the large table, read from tags with the same names as
     * these fields.
     */
    public List playerNotesEditorsLarge;
    public List playerNotesMenuesLarge;
    public ImageSkin backgroundPlates;
    public ButtonSkin tile;
    public TextSkin yourBet;
    public ButtonSkin openSimilarTable;
    public TextSkin time;
    public MessagePanel directPlayerCommunication;
    public ActionBar defaultInTurnActions;
    public InTurnActionsLayout strobeInTurnActions;
    public ImageSkin flash;
    public ImageSkin plateFlash;
    public DefaultActionsLayout strobeBetAction;
    public BetControlPanel defaultBetAction;
    public TableSettings waitingForPlayers;
    public InactivityPanel inactivityTimeOut;
    public PopupPanel infoMessageDialog;
    public BlockScreen geolocationBlockScreen;
    public HelpDialogSkin popUpMessageDialog;
    public DefaultActionPanel paroleBetAction;
    public ActionPanelSmallText actionButtonStretchSmallText;
    public RebuyDialog addonRebuyDialog;
    public TournamentResultLayout tourUserFinishedDialog;
    public WinnerDialogLayout tourFinishedDialog;
    public ActionAmountPanel actionAmountButton;
    /** The frame and colour of the collapsible side panels (the table's and the lobby's). */
    public app.table.resources.TableResources sidePanels;
    /** The table window's icon, and the two it alternates between while the player is to act. */
    public ImageSkin windowIcon;
    public ImageSkin windowIconAttention;
    public ImageSkin windowIconAttention2;

    /**
     * Loads the parts in the same order as the fields are declared. The wrapper tags of the lists
     * are dereferenced directly, so a null from the lookup for any of them would throw a
     * NullPointerException before later parts are loaded. Calling load again replaces every field,
     * including each list, with new objects.
     */
    public void load(ValueReader reader, Element element) {
        ElementLookup lookup = new ElementLookup(element);
        // Reused for each list tag in turn; at any point it holds only the child nodes of the tag
        // being read.
        NodeList childs;

        Element potsElement = lookup.getElement("pots");
        // getChildNodes returns every kind of node, including text nodes such as the whitespace
        // between tags, which is why the element-type filter below is needed.
        childs = potsElement.getChildNodes();
        pots = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            // Example: a pots tag holding two indented child elements has five child nodes (text,
            // element, text, element, text); the three text nodes are skipped, and pots gets two
            // entries at indexes 0 and 1.
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            // The cast to Element is valid only after the node-type check; each entry is a new
            // ChipsAmount loaded from its own child tag, whatever that tag is called.
            ChipsAmount pot = new ChipsAmount();
            pot.load(reader, (Element) child);
            pots.add(pot);
        }

        Element communityCardsElement = lookup.getElement("communityCards");
        // Same loop as for pots: only element children count, and their tag names are not checked.
        childs = communityCardsElement.getChildNodes();
        communityCards = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            BaseSkin communityCard = new BaseSkin();
            communityCard.load(reader, (Element) child);
            communityCards.add(communityCard);
        }

        Element playerCardsElement = lookup.getElement("playerCards");
        // Player cards use plain BaseSkin entries, one per element child of "playerCards".
        childs = playerCardsElement.getChildNodes();
        playerCards = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            BaseSkin playerCard = new BaseSkin();
            playerCard.load(reader, (Element) child);
            playerCards.add(playerCard);
        }

        Element userChipPilesElement = lookup.getElement("userChipPiles");
        // Chip piles reuse ChipsAmount like the pots, so both lists share one skin type.
        childs = userChipPilesElement.getChildNodes();
        userChipPiles = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            ChipsAmount userChipPile = new ChipsAmount();
            userChipPile.load(reader, (Element) child);
            userChipPiles.add(userChipPile);
        }

        Element foldedCardsElement = lookup.getElement("foldedCards");
        // Folded cards are read the same way, into BaseSkin entries.
        childs = foldedCardsElement.getChildNodes();
        foldedCards = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            BaseSkin foldedCard = new BaseSkin();
            foldedCard.load(reader, (Element) child);
            foldedCards.add(foldedCard);
        }

        Element playerInfosElement = lookup.getElement("playerInfos");
        // Each seat's entry is a SeatView; list index i is the i-th element child, so seat order
        // follows the skin file.
        childs = playerInfosElement.getChildNodes();
        playerInfos = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            SeatView playerInfo = new SeatView();
            playerInfo.load(reader, (Element) child);
            playerInfos.add(playerInfo);
        }

        Element dealerButtonElement = lookup.getElement("dealerButton");
        // Despite the singular tag name, any number of element children may be listed here, and
        // each one becomes a BaseSkin.
        childs = dealerButtonElement.getChildNodes();
        dealerButton = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            BaseSkin dealerButtonElem = new BaseSkin();
            dealerButtonElem.load(reader, (Element) child);
            dealerButton.add(dealerButtonElem);
        }

        Element backgroundElement = lookup.getElement("background");
        // From here on, each single part comes from one tag and is not a list.
        background = new ImageSkin();
        background.load(reader, backgroundElement);

        Element tableCenterElement = lookup.getElement("tableCenter");
        tableCenter = new BaseSkin();
        tableCenter.load(reader, tableCenterElement);

        // The tag is "UI" in capitals, unlike the field ui that it fills.
        Element UIElement = lookup.getElement("UI");
        ui = new TablePanelsLayout();
        ui.load(reader, UIElement);

        Element defaultDialogElement = lookup.getElement("defaultDialog");
        defaultDialog = new BaseSkin();
        defaultDialog.load(reader, defaultDialogElement);

        Element tableLogoElement = lookup.getElement("tableLogo");
        tableLogo = new ImageSkin();
        tableLogo.load(reader, tableLogoElement);

        Element totalPotElement = lookup.getElement("totalPot");
        totalPot = new TextSkin();
        totalPot.load(reader, totalPotElement);

        Element dealerButtonPicElement = lookup.getElement("dealerButtonPic");
        dealerButtonPic = new ImageSkin();
        dealerButtonPic.load(reader, dealerButtonPicElement);

        Element cardsElement = lookup.getElement("cards");
        cards = new CardDecks();
        cards.load(reader, cardsElement);

        Element chipImagesElement = lookup.getElement("chipImages");
        // Chip images are read with the same loop; each element child becomes one ImageSkin.
        childs = chipImagesElement.getChildNodes();
        chipImages = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            ImageSkin chipImage = new ImageSkin();
            chipImage.load(reader, (Element) child);
            chipImages.add(chipImage);
        }

        Element totalPotAmountElement = lookup.getElement("totalPotAmount");
        totalPotAmount = new TextSkin();
        totalPotAmount.load(reader, totalPotAmountElement);

        Element crm1Element = lookup.getElement("crm1");
        crm1 = new ButtonSkin();
        crm1.load(reader, crm1Element);

        Element crm2Element = lookup.getElement("crm2");
        crm2 = new ButtonSkin();
        crm2.load(reader, crm2Element);

        // The tag is "ForceLoad" with a capital F, while the field is forceLoad.
        Element forceLoadElement = lookup.getElement("ForceLoad");
        forceLoad = new Icons();
        forceLoad.load(reader, forceLoadElement);

        Element smallTableElement = lookup.getElement("smallTable");
        smallTable = new TableLayout();
        smallTable.load(reader, smallTableElement);

        Element playerNotesEditorElement = lookup.getElement("playerNotesEditors");
        // Note editors come in three sets (default, Small and Large), each from its own wrapper
        // tag and each read by the same loop.
        childs = playerNotesEditorElement.getChildNodes();
        playerNotesEditors = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            DialogBox playerNotesEditor = new DialogBox();
            playerNotesEditor.load(reader, (Element) child);
            playerNotesEditors.add(playerNotesEditor);
        }

        Element playerNotesMenuesElement = lookup.getElement("playerNotesMenues");
        // Menu entries are NoteTag objects, read from the tag spelled "playerNotesMenues".
        childs = playerNotesMenuesElement.getChildNodes();
        playerNotesMenues = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            NoteTag playerNotesMenue = new NoteTag();
            playerNotesMenue.load(reader, (Element) child);
            playerNotesMenues.add(playerNotesMenue);
        }

        Element miniTableElement = lookup.getElement("miniTable");
        miniTable = new TableLayoutSmall();
        miniTable.load(reader, miniTableElement);

        Element messageDialogLocationElement = lookup.getElement("messageDialogLocation");
        messageDialogLocation = new BaseSkin();
        messageDialogLocation.load(reader, messageDialogLocationElement);

        Element rakeElement = lookup.getElement("rake");
        rake = new TextSkin();
        rake.load(reader,rakeElement);

        Element playerNotesEditorSmallElement = lookup.getElement("playerNotesEditorsSmall");
        // Same loop for the small-table note editors, read from "playerNotesEditorsSmall".
        childs = playerNotesEditorSmallElement.getChildNodes();
        playerNotesEditorsSmall = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            DialogBox playerNotesEditorSmall = new DialogBox();
            playerNotesEditorSmall.load(reader, (Element) child);
            playerNotesEditorsSmall.add(playerNotesEditorSmall);
        }

        Element playerNotesMenueSmallElement = lookup.getElement("playerNotesMenuesSmall");
        childs = playerNotesMenueSmallElement.getChildNodes();
        playerNotesMenuesSmall = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            NoteTag playerNotesMenueSmall = new NoteTag();
            playerNotesMenueSmall.load(reader, (Element) child);
            playerNotesMenuesSmall.add(playerNotesMenueSmall);
        }

        Element largeTableElement = lookup.getElement("largeTable");
        // Fully qualified because the imported TableLayout is the ui.table2 type used for
        // smallTable.
        largeTable = new app.ui.tablelayout.TableLayout();
        largeTable.load(reader, largeTableElement);

        Element playerNotesEditorLargeElement = lookup.getElement("playerNotesEditorsLarge");
        // Same loop for the large-table note editors, read from "playerNotesEditorsLarge".
        childs = playerNotesEditorLargeElement.getChildNodes();
        playerNotesEditorsLarge = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            DialogBox playerNotesEditorLarge = new DialogBox();
            playerNotesEditorLarge.load(reader, (Element) child);
            playerNotesEditorsLarge.add(playerNotesEditorLarge);
        }

        Element playerNotesMenueLargeElement = lookup.getElement("playerNotesMenuesLarge");
        childs = playerNotesMenueLargeElement.getChildNodes();
        playerNotesMenuesLarge = new ArrayList();
        for (int i = 0; i < childs.getLength(); i++) {
            Node child = childs.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            NoteTag playerNotesMenueLarge = new NoteTag();
            playerNotesMenueLarge.load(reader, (Element) child);
            playerNotesMenuesLarge.add(playerNotesMenueLarge);
        }

        // The tag "background_plates" uses an underscore; several later tags, such as the in-turn
        // and bet-action ones, do the same even though their fields are camel case.
        Element backgroundPlatesElement = lookup.getElement("background_plates");
        backgroundPlates = new ImageSkin();
        backgroundPlates.load(reader, backgroundPlatesElement);

        Element tileElement = lookup.getElement("tile");
        tile = new ButtonSkin();
        tile.load(reader,tileElement);

        Element yourBetElement = lookup.getElement("yourBet");
        yourBet = new TextSkin();
        yourBet.load(reader,yourBetElement);

        Element openSimilarTableElement = lookup.getElement("openSimilarTable");
        openSimilarTable = new ButtonSkin();
        openSimilarTable.load(reader, openSimilarTableElement);

        Element timeElement = lookup.getElement("time");
        time = new TextSkin();
        time.load(reader, timeElement);

        Element directPlayerCommunicationElement = lookup.getElement("directPlayerCommunication");
        directPlayerCommunication = new MessagePanel();
        directPlayerCommunication.load(reader, directPlayerCommunicationElement);

        // Read from "default_in_turn_actions"; the default and strobe in-turn sets are loaded as
        // different types, ActionBar and InTurnActionsLayout.
        Element defaultInTurnActionsElement = lookup.getElement("default_in_turn_actions");
        defaultInTurnActions = new ActionBar();
        defaultInTurnActions.load(reader, defaultInTurnActionsElement);

        Element strobeInTurnActionsElement = lookup.getElement("strobe_in_turn_actions");
        // Fully qualified even though InTurnActionsLayout is imported; both names refer to the
        // same class, which matches the field's type.
        strobeInTurnActions = new app.table.inturn.InTurnActionsLayout();
        strobeInTurnActions.load(reader, strobeInTurnActionsElement);
        
        Element flashElement = lookup.getElement("flash");
        flash = new ImageSkin();
        flash.load(reader, flashElement);

        Element plateFlashElement = lookup.getElement("plateFlash");
        plateFlash = new ImageSkin();
        plateFlash.load(reader, plateFlashElement);

        // The strobe and default bet actions come from underscore tags and are different types:
        // DefaultActionsLayout and BetControlPanel.
        Element strobeBetActionElement = lookup.getElement("strobe_bet_action");
        strobeBetAction = new DefaultActionsLayout();
        strobeBetAction.load(reader, strobeBetActionElement);

        Element defaultBetActionElement = lookup.getElement("default_bet_action");
        defaultBetAction = new BetControlPanel();
        defaultBetAction.load(reader, defaultBetActionElement);

        Element waitingForPlayersElement = lookup.getElement("waitingForPlayers");
        waitingForPlayers = new TableSettings();
        waitingForPlayers.load(reader, waitingForPlayersElement);

        Element inactivityTimeOutElement = lookup.getElement("inactivityTimeOut");
        inactivityTimeOut = new InactivityPanel();
        inactivityTimeOut.load(reader, inactivityTimeOutElement);

        Element infoMessageDialogElement = lookup.getElement("infoMessageDialog");
        infoMessageDialog = new PopupPanel();
        infoMessageDialog.load(reader, infoMessageDialogElement);
        
        // The tag name uses underscores: "geolocation_block_screen".
        Element geolocationBlockScreenElement = lookup.getElement("geolocation_block_screen");
        geolocationBlockScreen = new BlockScreen();
        geolocationBlockScreen.load(reader, geolocationBlockScreenElement);

        Element popUpMessageDialogElement = lookup.getElement("popUpMessageDialog");
        popUpMessageDialog = new HelpDialogSkin();
        popUpMessageDialog.load(reader, popUpMessageDialogElement);

        // The "parole_bet_action" tag fills a DefaultActionPanel, a third bet-action type besides
        // the two above.
        Element paroleBetActionElement = lookup.getElement("parole_bet_action");
        paroleBetAction = new DefaultActionPanel();
        paroleBetAction.load(reader, paroleBetActionElement);

        Element actionButtonStretchSmallTextElement = lookup.getElement("actionButtonStretchSmallText");
        actionButtonStretchSmallText = new ActionPanelSmallText();
        actionButtonStretchSmallText.load(reader, actionButtonStretchSmallTextElement);

        Element addonRebuyDialogElement = lookup.getElement("addonRebuyDialog");
        addonRebuyDialog = new RebuyDialog();
        addonRebuyDialog.load(reader, addonRebuyDialogElement);

        Element tourUserFinishedDialogElement = lookup.getElement("tourUserFinishedDialog");
        tourUserFinishedDialog = new TournamentResultLayout();
        tourUserFinishedDialog.load(reader, tourUserFinishedDialogElement);

        Element tourFinishedDialogElement = lookup.getElement("tourFinishedDialog");
        tourFinishedDialog = new WinnerDialogLayout();
        tourFinishedDialog.load(reader, tourFinishedDialogElement);

        Element actionAmountButtonElement = lookup.getElement("actionAmountButton");
        actionAmountButton = new ActionAmountPanel();
        actionAmountButton.load(reader, actionAmountButtonElement);

        // The last four parts pass the lookup result straight to load instead of through a local
        // variable; the effect is the same.
        sidePanels = new app.table.resources.TableResources();
        sidePanels.load(reader, lookup.getElement("sidePanels"));
        // Three separate icon images are loaded, one per tag; nothing here switches between them.
        windowIcon = new ImageSkin();
        windowIcon.load(reader, lookup.getElement("windowIcon"));
        windowIconAttention = new ImageSkin();
        windowIconAttention.load(reader, lookup.getElement("windowIconAttention"));
        windowIconAttention2 = new ImageSkin();
        windowIconAttention2.load(reader, lookup.getElement("windowIconAttention2"));
    }
}
