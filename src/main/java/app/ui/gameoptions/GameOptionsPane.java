/*
 * Reads the skin for a screen of options from one XML element. After the base settings, fourteen
 * named child elements are looked up and each is loaded into a new widget. These are text skins
 * and checkbox labels, plus one three-button panel. Children are built in the order their fields
 * are declared, each with the same ValueReader the pane received. Every field is replaced with a
 * fresh object on each call to load.
 */
package app.ui.gameoptions;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.buttons.ThreeButtonPanel;
import ui.checkbox.CheckboxLabel;

import org.w3c.dom.Element;

public class GameOptionsPane extends BaseSkin {

    /**
     * Fields stay null until load has run, so code that reads them earlier sees null. A later load
     * swaps in new objects rather than updating the old ones.
     */
    public TextSkin        gamePlayLabel;
    public CheckboxLabel   waitForBBCheckBox;
    public CheckboxLabel   freeToCheckCheckBox;
    public CheckboxLabel   handEvalCheckBox;
    public TextSkin        windowLabel;
    public CheckboxLabel   focusOnActionCheckBox;
    public TextSkin        graphics;
    public CheckboxLabel   fourColorDeckCheckBox;
    public CheckboxLabel   animationCheckbox;
    public TextSkin        soundLabel;
    public CheckboxLabel   soundCheckBox;
    public TextSkin        languageText;
    public ThreeButtonPanel  languageDropdown;
    public CheckboxLabel   autoPostBlindsCheckbox;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        // Base properties are read first. After that, the ElementLookup searches this same element
        // for each named child.
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        final Element gamePlayLabelElement = elementLookup.find("gamePlayLabel");
        this.gamePlayLabel = new TextSkin();
        this.gamePlayLabel.load(livesReader, gamePlayLabelElement);

        final Element waitForBBCheckBoxElement = elementLookup.find("waitForBBCheckBox");
        this.waitForBBCheckBox = new CheckboxLabel();
        this.waitForBBCheckBox.load(livesReader, waitForBBCheckBoxElement);

        final Element freeToCheckCheckBoxElement = elementLookup
                .find("freeToCheckCheckBox");
        this.freeToCheckCheckBox = new CheckboxLabel();
        this.freeToCheckCheckBox.load(livesReader, freeToCheckCheckBoxElement);

        final Element handEvalCheckBoxElement = elementLookup.find("handEvalCheckBox");
        this.handEvalCheckBox = new CheckboxLabel();
        this.handEvalCheckBox.load(livesReader, handEvalCheckBoxElement);

        final Element windowLabelElement = elementLookup.find("windowLabel");
        this.windowLabel = new TextSkin();
        this.windowLabel.load(livesReader, windowLabelElement);

        final Element focusOnActionCheckBoxElement = elementLookup
                .find("focusOnActionCheckBox");
        this.focusOnActionCheckBox = new CheckboxLabel();
        this.focusOnActionCheckBox.load(livesReader, focusOnActionCheckBoxElement);

        final Element graphicsElement = elementLookup.find("graphics");
        this.graphics = new TextSkin();
        this.graphics.load(livesReader, graphicsElement);

        // The key is "fourColorDeckcheckBox", with a lower-case c, unlike the field name. What
        // must match is the element name in the skin, so renaming one means renaming the other.
        final Element fourColorDeckCheckBoxElement = elementLookup
                .find("fourColorDeckcheckBox");
        this.fourColorDeckCheckBox = new CheckboxLabel();
        this.fourColorDeckCheckBox.load(livesReader, fourColorDeckCheckBoxElement);

        final Element animationCheckboxElement = elementLookup.find("animationCheckbox");
        this.animationCheckbox = new CheckboxLabel();
        this.animationCheckbox.load(livesReader, animationCheckboxElement);

        final Element soundLabelElement = elementLookup.find("soundLabel");
        this.soundLabel = new TextSkin();
        this.soundLabel.load(livesReader, soundLabelElement);

        final Element soundCheckBoxElement = elementLookup.find("soundCheckBox");
        this.soundCheckBox = new CheckboxLabel();
        this.soundCheckBox.load(livesReader, soundCheckBoxElement);

        final Element languageTextElement = elementLookup.find("languageText");
        this.languageText = new TextSkin();
        this.languageText.load(livesReader, languageTextElement);

        // languageDropdown is the only child loaded as a ThreeButtonPanel, so its element must
        // hold what that class reads rather than what a checkbox or text skin reads.
        final Element languageDropdownElement = elementLookup.find("languageDropdown");
        this.languageDropdown = new ThreeButtonPanel();
        this.languageDropdown.load(livesReader, languageDropdownElement);

        // The key "autoPostBlindsCheckbox" ends in a lower-case "box", as does
        // "animationCheckbox", while the other checkbox keys end in "CheckBox". Each key must be
        // spelled as its element is in the skin.
        final Element autoPostBlindsCheckboxElement = elementLookup
                .find("autoPostBlindsCheckbox");
        this.autoPostBlindsCheckbox = new CheckboxLabel();
        this.autoPostBlindsCheckbox.load(livesReader, autoPostBlindsCheckboxElement);

    }

}
