package ui.betcontrol;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import ui.betslider.BetSlider;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class BetControlPanel extends BaseSkin {
    /**
     * Both base images are read on every load; nothing in this class picks between them.
     */
    public ImageSkin limitBase;
    public ImageSkin noLimitBase;
    /**
     * Each action button is a full ExtendedShortcutPanel, so its element must carry that panel's
     * own children: "button" and the shortcut images.
     */
    public ExtendedShortcutPanel actionButtonOne;
    public ExtendedShortcutPanel actionButtonTwo;
    public ExtendedShortcutPanel actionButtonThree;
    public BetSlider betSlider;
    /**
     * The amount input is split into a field, a text skin and separate left and right edge images,
     * each read from its own child element.
     */
    public ButtonEdgeSkin amountInputField;
    public TextSkin amountInput;
    public ImageSkin amountInputLeftEdge;
    public ImageSkin amountInputRightEdge;
    public TextSkin currencyLabel;
    public TextSkin minmaxLabel;
    public ButtonEdgeSkin predefinedBetButtonOne;
    public ButtonEdgeSkin predefinedBetButtonTwo;
    public ButtonEdgeSkin predefinedBetButtonThree;
    public ButtonEdgeSkin predefinedBetButtonFour;
    /**
     * Loaded as a plain BaseSkin, so only the base-class values of its element are read and none
     * of its children are looked up here.
     */
    public BaseSkin limitBetButtonPosition;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        // Base values of the panel element itself are read before the lookup walks its children.
        super.load(reader, xmlElement);

        // One lookup built on this panel's element serves every child lookup below.
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element limitBaseElement = lookup.getElement("limitBase");
        limitBase = new ImageSkin();
        limitBase.load(reader, limitBaseElement);

        Element noLimitBaseElement = lookup.getElement("noLimitBase");
        noLimitBase = new ImageSkin();
        noLimitBase.load(reader, noLimitBaseElement);

        // Keys here end in digits ("actionButton1") while the fields spell out the number
        // (actionButtonOne); the XML side uses the key form.
        Element actionButton1Element = lookup.getElement("actionButton1");
        actionButtonOne = new ExtendedShortcutPanel();
        actionButtonOne.load(reader, actionButton1Element);

        Element actionButton2Element = lookup.getElement("actionButton2");
        actionButtonTwo = new ExtendedShortcutPanel();
        actionButtonTwo.load(reader, actionButton2Element);

        Element actionButton3Element = lookup.getElement("actionButton3");
        actionButtonThree = new ExtendedShortcutPanel();
        actionButtonThree.load(reader, actionButton3Element);

        Element betSliderElement = lookup.getElement("betSlider");
        betSlider = new BetSlider();
        betSlider.load(reader, betSliderElement);

        Element amountInputFieldElement = lookup.getElement("amountInputField");
        amountInputField = new ButtonEdgeSkin();
        amountInputField.load(reader, amountInputFieldElement);

        Element amountInputElement = lookup.getElement("amountInput");
        amountInput = new TextSkin();
        amountInput.load(reader, amountInputElement);

        Element amountInputLeftEdgeElement = lookup.getElement("amountInputLeftEdge");
        amountInputLeftEdge = new ImageSkin();
        amountInputLeftEdge.load(reader, amountInputLeftEdgeElement);

        Element amountInputRightEdgeElement = lookup.getElement("amountInputRightEdge");
        amountInputRightEdge = new ImageSkin();
        amountInputRightEdge.load(reader, amountInputRightEdgeElement);

        Element currencyLabelElement = lookup.getElement("currencyLabel");
        currencyLabel = new TextSkin();
        currencyLabel.load(reader, currencyLabelElement);

        Element minmaxLabelElement = lookup.getElement("minmaxLabel");
        minmaxLabel = new TextSkin();
        minmaxLabel.load(reader, minmaxLabelElement);

        // Unlike the action buttons, these keys spell out the number and match the field names.
        Element predefinedBetButtonOneElement = lookup.getElement("predefinedBetButtonOne");
        predefinedBetButtonOne = new ButtonEdgeSkin();
        predefinedBetButtonOne.load(reader, predefinedBetButtonOneElement);

        Element predefinedBetButtonTwoElement = lookup.getElement("predefinedBetButtonTwo");
        predefinedBetButtonTwo = new ButtonEdgeSkin();
        predefinedBetButtonTwo.load(reader, predefinedBetButtonTwoElement);

        Element predefinedBetButtonThreeElement = lookup.getElement("predefinedBetButtonThree");
        predefinedBetButtonThree = new ButtonEdgeSkin();
        predefinedBetButtonThree.load(reader, predefinedBetButtonThreeElement);

        Element predefinedBetButtonFourElement = lookup.getElement("predefinedBetButtonFour");
        predefinedBetButtonFour = new ButtonEdgeSkin();
        predefinedBetButtonFour.load(reader, predefinedBetButtonFourElement);

        Element limitBetButtonPositionElement = lookup.getElement("limitBetButtonPosition");
        limitBetButtonPosition = new BaseSkin();
        limitBetButtonPosition.load(reader, limitBetButtonPositionElement);
    }

}
