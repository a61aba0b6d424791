/*
 * Builds the skin model of a smaller table layout using the same scheme as the full layout. Named
 * single children become individual skins. Named containers become raw lists of base skins, one
 * per element child, in document order. It has no sit-down buttons, rake, bet or time entries, and
 * no nested message, inactivity or pop-up panels. Its UI child is read by a hand-evaluation
 * overlay rather than a panel.
 */
package app.ui.tablelayoutsmall;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import ui.handeval.HandEvaluationOverlay;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TableLayoutSmall {
    public ImageSkin background;
    /**
     * Raw list of BaseSkin entries, one per element child of its container; callers must cast each
     * entry.
     */
    public List playerInfoPositions;
    public BaseSkin leftSideburn;
    public BaseSkin rightSideburn;
    public BaseSkin rightSideburnClosedPos;
    public BaseSkin leftSideburnClosedPos;
    public BaseSkin actionPanel;
    public BaseSkin leftSideburnTightPos;
    public BaseSkin cashier;
    public List userChipPiles;
    public List pots;
    public List communityCards;
    public List playerCards;
    public List foldedCards;
    /**
     * Read from the UI child by the overlay class, which has its own loader separate from the full
     * layout's panel.
     */
    public HandEvaluationOverlay uiPanel;
    public BaseSkin tableLogo;
    public List dealerButtons;
    public BaseSkin totalPot;
    public BaseSkin totalPotAmount;
    public BaseSkin defaultDialog;
    public BaseSkin tableCenter;
    public BaseSkin messageDialogLocation;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        Element elem1 = lookup.getElement("background");
        background = new ImageSkin();
        background.load(reader, elem1);
        // Seat positions are read right after the background here. Only element children count,
        // because node type 1 is the DOM element type. For instance, four seat elements on
        // separate lines give four entries, even though the node list also holds the whitespace
        // text between them.
        Element elem2 = lookup.getElement("playerInfoPositions");
        // Direct children only; anything nested deeper is read by each skin's own loader.
        NodeList nodelist = elem2.getChildNodes();
        playerInfoPositions = new ArrayList();
        for (int i = 0; i < nodelist.getLength(); i++) {
            Node node = nodelist.item(i);
            if (node.getNodeType() == 1) {
                BaseSkin panelskin1 = new BaseSkin();
                panelskin1.load(reader, (Element) node);
                playerInfoPositions.add(panelskin1);
            }
        }
        Element elem3 = lookup.getElement("leftSideburn");
        leftSideburn = new BaseSkin();
        leftSideburn.load(reader, elem3);
        Element elem4 = lookup.getElement("rightSideburn");
        rightSideburn = new BaseSkin();
        rightSideburn.load(reader, elem4);
        Element elem5 = lookup.getElement("rightSideburnClosedPos");
        rightSideburnClosedPos = new BaseSkin();
        rightSideburnClosedPos.load(reader, elem5);
        Element elem6 = lookup.getElement("leftSideburnClosedPos");
        leftSideburnClosedPos = new BaseSkin();
        leftSideburnClosedPos.load(reader, elem6);
        Element elem7 = lookup.getElement("actionPanel");
        actionPanel = new BaseSkin();
        actionPanel.load(reader, elem7);
        Element elem8 = lookup.getElement("leftSideburnTightPos");
        leftSideburnTightPos = new BaseSkin();
        leftSideburnTightPos.load(reader, elem8);
        Element elem9 = lookup.getElement("cashier");
        cashier = new BaseSkin();
        cashier.load(reader, elem9);
        // One chip-pile skin per element child. An empty container leaves an empty list, since the
        // list is created before the loop.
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
        // Pots are read with the same element-only filter.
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
        // Community card slots are counted from the skin file, with no fixed number enforced.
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
        // Player card slots follow the same container pattern.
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
        // Folded-card positions are read the same way, one skin per element child.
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
        // The UI child is handed to the overlay, which reads whatever children it needs from it.
        Element elem15 = lookup.getElement("UI");
        uiPanel = new HandEvaluationOverlay();
        uiPanel.load(reader, elem15);
        Element elem16 = lookup.getElement("tableLogo");
        tableLogo = new BaseSkin();
        tableLogo.load(reader, elem16);
        // The container tag is dealerButton, in the singular, even though it fills a list.
        Element elem17 = lookup.getElement("dealerButton");
        NodeList nodelist6 = elem17.getChildNodes();
        dealerButtons = new ArrayList();
        for (int k1 = 0; k1 < nodelist6.getLength(); k1++) {
            Node node6 = nodelist6.item(k1);
            if (node6.getNodeType() == 1) {
                BaseSkin panelskin7 = new BaseSkin();
                panelskin7.load(reader, (Element) node6);
                dealerButtons.add(panelskin7);
            }
        }
        Element elem18 = lookup.getElement("totalPot");
        totalPot = new BaseSkin();
        totalPot.load(reader, elem18);
        Element elem19 = lookup.getElement("totalPotAmount");
        totalPotAmount = new BaseSkin();
        totalPotAmount.load(reader, elem19);
        // The default dialog, table centre and message dialog location are single positions, each
        // read from its own named child.
        Element elem20 = lookup.getElement("defaultDialog");
        defaultDialog = new BaseSkin();
        defaultDialog.load(reader, elem20);
        Element elem21 = lookup.getElement("tableCenter");
        tableCenter = new BaseSkin();
        tableCenter.load(reader, elem21);
        Element elem22 = lookup.getElement("messageDialogLocation");
        messageDialogLocation = new BaseSkin();
        messageDialogLocation.load(reader, elem22);
    }
}
