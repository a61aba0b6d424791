/*
 * Reads the skin for the automatic-buy options from one XML element. The base settings are read
 * first. Then six named child elements are looked up, and each is loaded into a newly created
 * widget: two checkbox labels and four label-button panels. Every child gets the same ValueReader
 * the pane itself received. The fields are filled in the order they are declared.
 */
package app.ui.autobuy;

import app.labelbutton2.LabelButtonPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;
import ui.checkbox.CheckboxLabel;

import org.w3c.dom.Element;

public class AutoBuyPane extends BaseSkin {

    /**
     * All six fields are null until load runs. Each call to load replaces them with new instances,
     * so a reference kept from an earlier load still points at the old skin.
     */
    public CheckboxLabel        autoBuyFLCheckBox;
    public LabelButtonPanel     autoBuyPLNLHighRadioButton;
    public LabelButtonPanel     autoBuyPLNLowRadioButton;
    public LabelButtonPanel     autoBuyFLHighRadioButton;
    public LabelButtonPanel     autoBuyFLLowRadioButton;
    public CheckboxLabel        autoBuyPLNLCheckBox;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        // super.load runs first so this pane's own base properties are read before any child. The
        // children are then found inside the same skinXml element.
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        // Each block takes the same three steps: find the child element by its name string, create
        // a new widget, and let it load itself from that element. The name string must match the
        // element name in the skin exactly.
        final Element autoBuyFLCheckBoxElement = elementLookup.find("autoBuyFLCheckBox");
        this.autoBuyFLCheckBox = new CheckboxLabel();
        this.autoBuyFLCheckBox.load(livesReader, autoBuyFLCheckBoxElement);

        final Element autoBuyPLNLHighRadioButtonElement = elementLookup
                .find("autoBuyPLNLHighRadioButton");
        this.autoBuyPLNLHighRadioButton = new LabelButtonPanel();
        this.autoBuyPLNLHighRadioButton
                .load(livesReader, autoBuyPLNLHighRadioButtonElement);

        final Element autoBuyPLNLowRadioButtonElement = elementLookup
                .find("autoBuyPLNLowRadioButton");
        this.autoBuyPLNLowRadioButton = new LabelButtonPanel();
        this.autoBuyPLNLowRadioButton
                .load(livesReader, autoBuyPLNLowRadioButtonElement);

        final Element autoBuyFLHighRadioButtonElement = elementLookup
                .find("autoBuyFLHighRadioButton");
        this.autoBuyFLHighRadioButton = new LabelButtonPanel();
        this.autoBuyFLHighRadioButton
                .load(livesReader, autoBuyFLHighRadioButtonElement);

        final Element autoBuyFLLowRadioButtonElement = elementLookup
                .find("autoBuyFLLowRadioButton");
        this.autoBuyFLLowRadioButton = new LabelButtonPanel();
        this.autoBuyFLLowRadioButton
                .load(livesReader, autoBuyFLLowRadioButtonElement);

        final Element autoBuyPLNLCheckBoxElement = elementLookup
                .find("autoBuyPLNLCheckBox");
        this.autoBuyPLNLCheckBox = new CheckboxLabel();
        this.autoBuyPLNLCheckBox.load(livesReader, autoBuyPLNLCheckBoxElement);

    }

}
