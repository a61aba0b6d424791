/*
 * Builds the full skin model of a table layout from one XML element. Single items, such as the
 * background, sideburn positions, pot labels and dialog locations, are each read from a named
 * child into a new skin object. Repeated items, such as seat positions, chip piles, pots, cards,
 * sit-down buttons and dealer buttons, come from named containers. Each element child of a
 * container becomes a base skin, added to a list in document order. Nested panels for hand
 * evaluation, messages, inactivity, info pop-ups and help dialogs are delegated to their own
 * loaders.
 */
package app.ui.tablelayout;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import app.ui.handevaluation.HandEvaluationPanel;
import ui.helpdialog.HelpDialogSkin;
import ui.message.MessagePanel;
import ui.popup.PopupPanel;
import inactivity.InactivityPanel;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableLayout {
    public ImageSkin background;
    /**
     * Raw list holding one BaseSkin per element child of the playerInfoPositions container, in
     * document order. It is untyped, so callers must cast each entry.
     */
    public List playerInfoPositions;
    public BaseSkin leftSideburn;
    public BaseSkin rightSideburn;
    public BaseSkin rightSideburnClosedPos;
    public BaseSkin leftSideburnClosedPos;
    public BaseSkin actionPanel;
    public BaseSkin leftSideburnTightPos;
    public BaseSkin cashier;
    /**
     * Like every raw list in this class, this list is filled with BaseSkin entries only.
     */
    public List userChipPiles;
    public List pots;
    public List communityCards;
    public List playerCards;
    public List foldedCards;
    public List sitDownButtons;
    /**
     * Loaded from the child tagged UI, not from one named after the field.
     */
    public HandEvaluationPanel uiPanel;
    public BaseSkin tableLogo;
    /**
     * Read from a container tagged dealerButton, in the singular, with one entry per element
     * child.
     */
    public List dealerButtons;
    public BaseSkin totalPot;
    public BaseSkin totalPotAmount;
    public BaseSkin defaultDialog;
    public BaseSkin tableCenter;
    public BaseSkin messageDialogLocation;
    public BaseSkin crmFirst;
    public BaseSkin crmSecond;
    public BaseSkin rake;
    public BaseSkin yourBet;
    public BaseSkin tile;
    public BaseSkin openSimilarTable;
    public BaseSkin time;
    public MessagePanel directPlayerCommunication;
    public InactivityPanel inactivityTimeOut;
    public PopupPanel infoMessageDialog;
    public HelpDialogSkin popUpMessageDialog;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        Element elem1 = lookup.getElement("background");
        background = new ImageSkin();
        background.load(reader, elem1);
        Element elem2 = lookup.getElement("leftSideburn");
        leftSideburn = new BaseSkin();
        leftSideburn.load(reader, elem2);
        Element elem3 = lookup.getElement("rightSideburn");
        rightSideburn = new BaseSkin();
        rightSideburn.load(reader, elem3);
        Element elem4 = lookup.getElement("rightSideburnClosedPos");
        rightSideburnClosedPos = new BaseSkin();
        rightSideburnClosedPos.load(reader, elem4);
        Element elem5 = lookup.getElement("leftSideburnClosedPos");
        leftSideburnClosedPos = new BaseSkin();
        leftSideburnClosedPos.load(reader, elem5);
        Element elem6 = lookup.getElement("actionPanel");
        actionPanel = new BaseSkin();
        actionPanel.load(reader, elem6);
        Element elem7 = lookup.getElement("leftSideburnTightPos");
        leftSideburnTightPos = new BaseSkin();
        leftSideburnTightPos.load(reader, elem7);
        // A container's children include whitespace text nodes as well as elements, and only
        // elements become skins. For example, three seat elements, each on its own line, give a
        // node list of seven: text, element, text, element, text, element, text. Three of these
        // are kept, so a list index counts element positions, not node positions.
        Element elem8 = lookup.getElement("playerInfoPositions");
        // getChildNodes returns direct children only, so deeper nodes are left to each skin's own
        // loader.
        NodeList nodelist = elem8.getChildNodes();
        playerInfoPositions = new ArrayList();
        for (int i = 0; i < nodelist.getLength(); i++) {
            Node node = nodelist.item(i);
            // Node type 1 is the DOM element node type, which makes the cast to Element below
            // valid.
            if (node.getNodeType() == 1) {
                BaseSkin panelskin1 = new BaseSkin();
                panelskin1.load(reader, (Element) node);
                playerInfoPositions.add(panelskin1);
            }
        }
        Element elem9 = lookup.getElement("cashier");
        cashier = new BaseSkin();
        cashier.load(reader, elem9);
        // Same filtering as the seat positions. The list is created before the loop, so a
        // container with no element children gives an empty list, not null.
        Element elem10 = lookup.getElement("userChipPiles");
        NodeList nodelist1 = elem10.getChildNodes();
        userChipPiles = new ArrayList();
        for (int j = 0; j < nodelist1.getLength(); j++) {
            Node node1 = nodelist1.item(j);
            if (node1.getNodeType() == 1) {
                BaseSkin panelskin2 = new BaseSkin();
                panelskin2.load(reader, (Element) node1);
                userChipPiles.add(panelskin2);
            }
        }
        // Each element child of the pots container becomes one pot skin, in order.
        Element elem11 = lookup.getElement("pots");
        NodeList nodelist2 = elem11.getChildNodes();
        pots = new ArrayList();
        for (int k = 0; k < nodelist2.getLength(); k++) {
            Node node2 = nodelist2.item(k);
            if (node2.getNodeType() == 1) {
                BaseSkin panelskin3 = new BaseSkin();
                panelskin3.load(reader, (Element) node2);
                pots.add(panelskin3);
            }
        }
        // The number of community-card slots is whatever the skin file lists; nothing here checks
        // for a particular count.
        Element elem12 = lookup.getElement("communityCards");
        NodeList nodelist3 = elem12.getChildNodes();
        communityCards = new ArrayList();
        for (int l = 0; l < nodelist3.getLength(); l++) {
            Node node3 = nodelist3.item(l);
            if (node3.getNodeType() == 1) {
                BaseSkin panelskin4 = new BaseSkin();
                panelskin4.load(reader, (Element) node3);
                communityCards.add(panelskin4);
            }
        }
        // Player card slots are read the same way, one base skin per element child.
        Element elem13 = lookup.getElement("playerCards");
        NodeList nodelist4 = elem13.getChildNodes();
        playerCards = new ArrayList();
        for (int i1 = 0; i1 < nodelist4.getLength(); i1++) {
            Node node4 = nodelist4.item(i1);
            if (node4.getNodeType() == 1) {
                BaseSkin panelskin5 = new BaseSkin();
                panelskin5.load(reader, (Element) node4);
                playerCards.add(panelskin5);
            }
        }
        // Folded-card positions follow the same container pattern.
        Element elem14 = lookup.getElement("foldedCards");
        NodeList nodelist5 = elem14.getChildNodes();
        foldedCards = new ArrayList();
        for (int j1 = 0; j1 < nodelist5.getLength(); j1++) {
            Node node5 = nodelist5.item(j1);
            if (node5.getNodeType() == 1) {
                BaseSkin panelskin6 = new BaseSkin();
                panelskin6.load(reader, (Element) node5);
                foldedCards.add(panelskin6);
            }
        }
        // Only this layout reads sit-down buttons; TableLayoutSmall has no such field.
        Element elem15 = lookup.getElement("sitDownButtons");
        NodeList nodelist6 = elem15.getChildNodes();
        sitDownButtons = new ArrayList();
        for (int k1 = 0; k1 < nodelist6.getLength(); k1++) {
            Node node6 = nodelist6.item(k1);
            if (node6.getNodeType() == 1) {
                BaseSkin panelskin7 = new BaseSkin();
                panelskin7.load(reader, (Element) node6);
                sitDownButtons.add(panelskin7);
            }
        }
        // The hand-evaluation panel is read from the UI child and then reads two children of its
        // own, one of them a blackout.
        Element elem16 = lookup.getElement("UI");
        uiPanel = new HandEvaluationPanel();
        uiPanel.load(reader, elem16);
        Element elem17 = lookup.getElement("tableLogo");
        tableLogo = new BaseSkin();
        tableLogo.load(reader, elem17);
        // Dealer button positions become a list, one skin per element child of the dealerButton
        // container.
        Element elem18 = lookup.getElement("dealerButton");
        NodeList nodelist7 = elem18.getChildNodes();
        dealerButtons = new ArrayList();
        for (int l1 = 0; l1 < nodelist7.getLength(); l1++) {
            Node node7 = nodelist7.item(l1);
            if (node7.getNodeType() == 1) {
                BaseSkin panelskin8 = new BaseSkin();
                panelskin8.load(reader, (Element) node7);
                dealerButtons.add(panelskin8);
            }
        }
        Element elem19 = lookup.getElement("totalPot");
        totalPot = new BaseSkin();
        totalPot.load(reader, elem19);
        Element elem20 = lookup.getElement("totalPotAmount");
        totalPotAmount = new BaseSkin();
        totalPotAmount.load(reader, elem20);
        Element elem21 = lookup.getElement("defaultDialog");
        defaultDialog = new BaseSkin();
        defaultDialog.load(reader, elem21);
        Element elem22 = lookup.getElement("tableCenter");
        tableCenter = new BaseSkin();
        tableCenter.load(reader, elem22);
        Element elem24 = lookup.getElement("messageDialogLocation");
        messageDialogLocation = new BaseSkin();
        messageDialogLocation.load(reader, elem24);
        // The tags crm1 and crm2 fill crmFirst and crmSecond respectively.
        Element elem25 = lookup.getElement("crm1");
        crmFirst = new BaseSkin();
        crmFirst.load(reader, elem25);
        Element elem26 = lookup.getElement("crm2");
        crmSecond = new BaseSkin();
        crmSecond.load(reader, elem26);
        Element elem27 = lookup.getElement("rake");
        rake = new BaseSkin();
        rake.load(reader, elem27);
        Element elem28 = lookup.getElement("yourBet");
        yourBet = new BaseSkin();
        yourBet.load(reader, elem28);
        Element elem29 = lookup.getElement("tile");
        tile = new BaseSkin();
        tile.load(reader, elem29);
        Element elem30 = lookup.getElement("openSimilarTable");
        openSimilarTable = new BaseSkin();
        openSimilarTable.load(reader, elem30);
        Element elem31 = lookup.getElement("time");
        time = new BaseSkin();
        time.load(reader, elem31);
        // From here on the nested panels are loaded by their own classes. Each receives its child
        // element and the same reader.
        Element elem23 = lookup.getElement("directPlayerCommunication");
        directPlayerCommunication = new MessagePanel();
        directPlayerCommunication.load(reader, elem23);

        // The inactivity timeout panel reads its own structure from the inactivityTimeOut child.
        Element elem32 = lookup.getElement("inactivityTimeOut");
        inactivityTimeOut = new InactivityPanel();
        inactivityTimeOut.load(reader, elem32);

        // infoMessageDialog is parsed as a pop-up panel.
        Element elem33 = lookup.getElement("infoMessageDialog");
        infoMessageDialog = new PopupPanel();
        infoMessageDialog.load(reader, elem33);

        // popUpMessageDialog is parsed by the help dialog skin, not by the pop-up panel.
        Element elem34 = lookup.getElement("popUpMessageDialog");
        popUpMessageDialog = new HelpDialogSkin();
        popUpMessageDialog.load(reader, elem34);
    }
}
