/*
 * Loads the skin of a table's control bar from a DOM element. The base attributes come first, then
 * seventeen keys resolved through one ElementLookup, each loaded into a fresh part with the shared
 * reader, in the same order as the fields are declared. The parts mix plain ButtonSkin buttons,
 * ToggleButton check boxes that load their own pictures and label, two ImageSkin backgrounds, and
 * the ExpandLeftButton and ExpandRightButton wrappers, which each load one inner ButtonSkin. A
 * single call therefore walks at least three levels: this bar, a toggle or wrapper, and its inner
 * skins.
 */
package ui.tablebar;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;
import ui.expandleft.ExpandLeftButton;
import ui.expandright.ExpandRightButton;
import ui.toggle.ToggleButton;

import org.w3c.dom.Element;

public class TableBar extends BaseSkin {
    /**
     * background and backgroundLeft are separate ImageSkin parts under separate keys, so the two
     * can be styled differently.
     */
    public ImageSkin background;
    public ButtonSkin gotoLobby;
    public ButtonSkin tournamentDetails;
    public ButtonSkin showSolneNo;
    /**
     * The check boxes are ToggleButton parts, each with a default picture, a selected picture and
     * a label read from its element; note that awayCheckbox spells its key with a lowercase b
     * while the others use CheckBox.
     */
    public ToggleButton awayCheckbox;
    public ToggleButton sitOutCheckBox;
    public ToggleButton autoMuckCheckBox;
    public ToggleButton autoPostBlindsCheckBox;
    public ToggleButton autoPayAntesCheckBox;
    public ButtonSkin allTablesButton;
    public ButtonSkin supervisorInfoButton;
    public ButtonSkin cashierButton;
    public ButtonSkin rebuyButton;
    public ButtonSkin leaveButton;
    public ImageSkin backgroundLeft;
    /**
     * The expand fields hold wrapper skins, not buttons, so each wrapper does its own lookup for
     * its inner button element.
     */
    public ExpandLeftButton expandLeftButton;
    public ExpandRightButton expandRightButton;

    @Override
    public void load(ValueReader reader, Element e) {
        // Base attributes load before any part; the parts get only the reader and their own
        // elements.
        super.load(reader, e);
        // One lookup over e resolves every key below, and each key string matches its field name
        // exactly as written, case included.
        ElementLookup elementLookup = new ElementLookup(e);
        Element element_background = elementLookup.get("background");
        background = new ImageSkin();
        background.load(reader, element_background);

        Element element_gotoLobby = elementLookup.get("gotoLobby");
        gotoLobby = new ButtonSkin();
        gotoLobby.load(reader, element_gotoLobby);

        Element element_tournamentDetails = elementLookup.get("tournamentDetails");
        tournamentDetails = new ButtonSkin();
        tournamentDetails.load(reader, element_tournamentDetails);

        // showSolneNo is a plain ButtonSkin looked up under the same string as its field name.
        Element element_showSolneNo = elementLookup.get("showSolneNo");
        showSolneNo = new ButtonSkin();
        showSolneNo.load(reader, element_showSolneNo);

        // The away and sit-out check boxes are loaded before the auto-action toggles and follow
        // the same create-then-load pattern.
        Element element_awayCheckbox = elementLookup.get("awayCheckbox");
        awayCheckbox = new ToggleButton();
        awayCheckbox.load(reader, element_awayCheckbox);

        Element element_sitOutCheckBox = elementLookup.get("sitOutCheckBox");
        sitOutCheckBox = new ToggleButton();
        sitOutCheckBox.load(reader, element_sitOutCheckBox);

        // The cash table's own toggles (auto-muck, auto-post blinds, auto-pay antes) with the
        // all-tables button of the auto-post ones, and the supervisor info button.
        Element element_autoMuckCheckBox = elementLookup.get("autoMuckCheckBox");
        autoMuckCheckBox = new ToggleButton();
        autoMuckCheckBox.load(reader, element_autoMuckCheckBox);

        Element element_autoPostBlindsCheckBox = elementLookup.get("autoPostBlindsCheckBox");
        autoPostBlindsCheckBox = new ToggleButton();
        autoPostBlindsCheckBox.load(reader, element_autoPostBlindsCheckBox);

        Element element_autoPayAntesCheckBox = elementLookup.get("autoPayAntesCheckBox");
        autoPayAntesCheckBox = new ToggleButton();
        autoPayAntesCheckBox.load(reader, element_autoPayAntesCheckBox);

        // allTablesButton is a ButtonSkin rather than a toggle, so it has no selected picture of
        // its own.
        Element element_allTablesButton = elementLookup.get("allTablesButton");
        allTablesButton = new ButtonSkin();
        allTablesButton.load(reader, element_allTablesButton);

        Element element_supervisorInfoButton = elementLookup.get("supervisorInfoButton");
        supervisorInfoButton = new ButtonSkin();
        supervisorInfoButton.load(reader, element_supervisorInfoButton);

        // The cashier, rebuy and leave buttons are plain ButtonSkin parts loaded in sequence after
        // the supervisor info button.
        Element element_cashierButton = elementLookup.get("cashierButton");
        cashierButton = new ButtonSkin();
        cashierButton.load(reader, element_cashierButton);

        Element element_rebuyButton = elementLookup.get("rebuyButton");
        rebuyButton = new ButtonSkin();
        rebuyButton.load(reader, element_rebuyButton);

        Element element_leaveButton = elementLookup.get("leaveButton");
        leaveButton = new ButtonSkin();
        leaveButton.load(reader, element_leaveButton);

        // backgroundLeft is loaded late, after the buttons, even though it is an image part like
        // background.
        Element element_backgroundLeft = elementLookup.get("backgroundLeft");
        backgroundLeft = new ImageSkin();
        backgroundLeft.load(reader, element_backgroundLeft);

        // The expand wrappers are looked up under the keys expandLeftButton and expandRightButton;
        // inside them, each wrapper looks up expandLeft or expandRight in turn, so a skin file
        // needs both levels.
        Element element_expandLeftButton = elementLookup.get("expandLeftButton");
        expandLeftButton = new ExpandLeftButton();
        expandLeftButton.load(reader, element_expandLeftButton);

        Element element_expandRightButton = elementLookup.get("expandRightButton");
        expandRightButton = new ExpandRightButton();
        expandRightButton.load(reader, element_expandRightButton);
    }
}
