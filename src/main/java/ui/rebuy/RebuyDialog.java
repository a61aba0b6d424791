package ui.rebuy;

import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.LinkTextSkin;
import skin.parse.ValueReader;

import ui.toggle.ToggleButton;

import org.w3c.dom.Element;

public class RebuyDialog extends BaseSkin {

    public ImageSkin background;
    public TextSkin title;
    public TextSkin balanceLabel;
    public TextSkin balanceValue;
    /**
     * The add-on rebuy line and the plain rebuy line each have a value and a fee text; only the
     * plain rebuy fields include a checkbox.
     */
    public TextSkin addonRebuyLabel;
    public TextSkin addonRebuyValue;
    public TextSkin addonRebuyFee;
    /**
     * The checkbox is a ToggleButton, so its element is read through ToggleButton.load rather than
     * as text.
     */
    public ToggleButton rebuyCheckbox;
    public TextSkin rebuyValue;
    public TextSkin rebuyFee;
    public TextSkin message;
    public TextSkin depositMessage;
    public TextSkin timerLabel;
    /**
     * Field name and key differ: this link text comes from the "update" child.
     */
    public LinkTextSkin updateView;
    /**
     * The timer is read as its own PanelSkin, separate from the timerLabel text.
     */
    public PanelSkin animatedTimer;
    public ButtonEdgeSkin buyButton;
    public ButtonEdgeSkin depositButton;
    public ButtonEdgeSkin cancelButton;
    public ButtonSkin updateAccountBalanceButton;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element backgroundElement = lookup.getElement("background");
        background = new ImageSkin();
        background.load(reader, backgroundElement);

        Element titleElement = lookup.getElement("title");
        title = new TextSkin();
        title.load(reader, titleElement);

        Element balanceLabelElement = lookup.getElement("balanceLabel");
        balanceLabel = new TextSkin();
        balanceLabel.load(reader, balanceLabelElement);

        Element balanceValueElement = lookup.getElement("balanceValue");
        balanceValue = new TextSkin();
        balanceValue.load(reader, balanceValueElement);

        Element addonRebuyLabelElement = lookup.getElement("addonRebuyLabel");
        addonRebuyLabel = new TextSkin();
        addonRebuyLabel.load(reader, addonRebuyLabelElement);

        Element addonRebuyValueElement = lookup.getElement("addonRebuyValue");
        addonRebuyValue = new TextSkin();
        addonRebuyValue.load(reader, addonRebuyValueElement);

        Element addonRebuyFeeElement = lookup.getElement("addonRebuyFee");
        addonRebuyFee = new TextSkin();
        addonRebuyFee.load(reader, addonRebuyFeeElement);

        Element rebuyCheckboxElement = lookup.getElement("rebuyCheckbox");
        rebuyCheckbox = new ToggleButton();
        rebuyCheckbox.load(reader, rebuyCheckboxElement);

        // The key is "RebuyValue" with a capital R, unlike every other key in this method.
        Element rebuyValueElement = lookup.getElement("RebuyValue");
        rebuyValue = new TextSkin();
        rebuyValue.load(reader, rebuyValueElement);

        Element rebuyFeeElement = lookup.getElement("rebuyFee");
        rebuyFee = new TextSkin();
        rebuyFee.load(reader, rebuyFeeElement);

        Element messageElement = lookup.getElement("message");
        message = new TextSkin();
        message.load(reader, messageElement);

        Element depositMessageElement = lookup.getElement("depositMessage");
        depositMessage = new TextSkin();
        depositMessage.load(reader, depositMessageElement);

        Element timerLabelElement = lookup.getElement("timerLabel");
        timerLabel = new TextSkin();
        timerLabel.load(reader, timerLabelElement);

        Element updateElement = lookup.getElement("update");
        updateView = new LinkTextSkin();
        updateView.load(reader, updateElement);

        Element animatedTimerElement = lookup.getElement("animatedTimer");
        animatedTimer = new PanelSkin();
        animatedTimer.load(reader, animatedTimerElement);

        Element buyButtonElement = lookup.getElement("buyButton");
        buyButton = new ButtonEdgeSkin();
        buyButton.load(reader, buyButtonElement);

        Element depositButtonElement = lookup.getElement("depositButton");
        depositButton = new ButtonEdgeSkin();
        depositButton.load(reader, depositButtonElement);

        Element cancelButtonElement = lookup.getElement("cancelButton");
        cancelButton = new ButtonEdgeSkin();
        cancelButton.load(reader, cancelButtonElement);

        // This control is a ButtonSkin, not a ButtonEdgeSkin like the three buttons above.
        Element updateAccountBalanceElement = lookup.getElement("updateAccountBalanceButton");
        updateAccountBalanceButton = new ButtonSkin();
        updateAccountBalanceButton.load(reader, updateAccountBalanceElement);
    }
}
