/*
 * Builds the skin description of a buy-chips dialog from a DOM element. The inherited attributes
 * are read first. Then each named child element goes to a newly created skin object of the
 * matching type, which reads its own values through the shared ValueReader. The results are public
 * fields that are null until load has run. A second call to load replaces every field with a new
 * instance instead of updating the existing one.
 */
package ui.buychips;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.NinePatchSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.slider.SliderWidget;

import org.w3c.dom.Element;

public class BuyChipsDialogPanel extends BaseSkin {

	public NinePatchSkin background;
    public TextSkin title;
    public TextSkin balanceLabel;
    public TextSkin balance;
    public TextSkin currentChipLabel;
    public TextSkin currentChip;
    /**
     * The divider is loaded as a SliderSkin, the same loading path as every other child, just with
     * a different skin type.
     */
    public SliderSkin upperDivider;

    public TextSkin buyChips;
    public ButtonEdgeSkin buyButton;
    public ButtonEdgeSkin cancelButton;

    public ButtonSkin closeButton;
    /**
     * The input field uses the same edge-button skin type as the buy and cancel buttons. Its text,
     * both edges and the error icon are separate children loaded into their own fields, so each
     * can be styled independently.
     */
    public ButtonEdgeSkin amountInputField;
    public TextSkin amountInput;
    public ImageSkin amountInputLeftEdge;
    public ImageSkin amountInputRightEdge;
    public ImageSkin errorIcon;
    public TextSkin currencyLabel;
    /**
     * This is the only field whose type comes from ui.slider rather than skin.parse, yet it is
     * filled through the same load(reader, element) call as the skins.
     */
    public SliderWidget slider;
    public TextSkin helpText;
    public TextSkin minmaxLabel;
    public TextSkin errorLabel;

    @Override
	public void load(ValueReader reader, Element panel) {
		// The base-class load runs first on the panel element itself, so the inherited attributes
		// are set before any child element is read.
		super.load(reader, panel);
		// One lookup over panel serves all twenty child queries below. Each child is found by a
		// literal name that matches its field name. Renaming a field leaves the element it reads
		// unchanged, but changing the string changes which element is read.
		ElementLookup elem = new ElementLookup(panel);
        Element backgroundNode = elem.child("background");
        background = new NinePatchSkin();
        background.load(reader,backgroundNode);
        Element titleNode = elem.child("title");
        title = new TextSkin();
        title.load(reader,titleNode);
        Element balanceLabelNode = elem.child("balanceLabel");
        balanceLabel = new TextSkin();
        balanceLabel.load(reader,balanceLabelNode);
        Element balanceNode = elem.child("balance");
        balance = new TextSkin();
        balance.load(reader,balanceNode);
        Element currentChipLabelNode = elem.child("currentChipLabel");
        currentChipLabel = new TextSkin();
        currentChipLabel.load(reader,currentChipLabelNode);
        Element currentChipNode = elem.child("currentChip");
        currentChip = new TextSkin();
        currentChip.load(reader,currentChipNode);
        Element upperDividerNode = elem.child("upperDivider");
        upperDivider = new SliderSkin();
        upperDivider.load(reader,upperDividerNode);
        Element buyChipsNode = elem.child("buyChips");
        buyChips = new TextSkin();
        buyChips.load(reader,buyChipsNode);
        Element buyButtonNode = elem.child("buyButton");
        buyButton = new ButtonEdgeSkin();
        buyButton.load(reader,buyButtonNode);
        Element cancelButtonNode = elem.child("cancelButton");
        cancelButton = new ButtonEdgeSkin();
        cancelButton.load(reader,cancelButtonNode);
        Element closeButtonNode = elem.child("closeButton");
        closeButton = new ButtonSkin();
        closeButton.load(reader,closeButtonNode);
        Element amountInputFieldNode = elem.child("amountInputField");
        amountInputField = new ButtonEdgeSkin();
        amountInputField.load(reader,amountInputFieldNode);
        Element amountInputNode = elem.child("amountInput");
        amountInput = new TextSkin();
        amountInput.load(reader,amountInputNode);
        Element amountInputLeftEdgeNode = elem.child("amountInputLeftEdge");
        amountInputLeftEdge = new ImageSkin();
        amountInputLeftEdge.load(reader,amountInputLeftEdgeNode);
        Element amountInputRightEdgeNode = elem.child("amountInputRightEdge");
        amountInputRightEdge = new ImageSkin();
        amountInputRightEdge.load(reader,amountInputRightEdgeNode);
        Element errorIconNode = elem.child("errorIcon");
        errorIcon = new ImageSkin();
        errorIcon.load(reader,errorIconNode);
        Element currencyLabelNode = elem.child("currencyLabel");
        currencyLabel = new TextSkin();
        currencyLabel.load(reader,currencyLabelNode);
        // The slider child is treated like every other child, so its element must be laid out the
        // way SliderWidget.load expects.
        Element sliderNode = elem.child("slider");
        slider = new SliderWidget();
        slider.load(reader,sliderNode);
        Element helpTextNode = elem.child("helpText");
        helpText = new TextSkin();
        helpText.load(reader,helpTextNode);
        Element minmaxLabelNode = elem.child("minmaxLabel");
        minmaxLabel = new TextSkin();
        minmaxLabel.load(reader,minmaxLabelNode);
        Element errorLabelNode = elem.child("errorLabel");
        errorLabel = new TextSkin();
        errorLabel.load(reader,errorLabelNode);
    }

}
