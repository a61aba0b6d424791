/*
 * Builds the quick seat pane's skin parts from one element: the base skin's values are read first,
 * then every part is created anew and loaded from its named child, through a single lookup and the
 * same value reader.
 */
package app.torratro;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.dropdown.DropdownList;

import org.w3c.dom.Element;

/**
 * Skin of the quick seat pane: its text box, the texts, the game, stakes and seats dropdowns, the
 * play now button and the browser area (layout), each loaded from the child element named like its
 * field.
 */
public class TorraTroPane extends BaseSkin {

    /**
     * All parts stay null until load runs, and each load replaces them with new objects rather
     * than updating the old ones.
     */
    public TextSkin textBox;
    public TextSkin welcomeText;
    public TextSkin gameLabel;
    public TextSkin titleLabel;
    public TextSkin playersInfo;
    public TextSkin playersValue;
    public TextSkin limitDescription;
    public TextSkin stakesLabel;
    public TextSkin stakesDescription;
    public TextSkin seatsLabel;
    public TextSkin seatsDescription;
    public LinkTextSkin playNowButton;
    public DropdownList gameCombo;
    public DropdownList stakesCombo;
    public DropdownList seatsCombo;
    public PanelSkin layout;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        // One lookup over this element serves every child name below.
        ElementLookup lookup = new ElementLookup(element);
        textBox = text(reader, lookup, "textBox");
        welcomeText = text(reader, lookup, "welcomeText");
        gameLabel = text(reader, lookup, "gameLabel");
        titleLabel = text(reader, lookup, "titleLabel");
        playersInfo = text(reader, lookup, "playersInfo");
        playersValue = text(reader, lookup, "playersValue");
        limitDescription = text(reader, lookup, "limitDescription");
        stakesLabel = text(reader, lookup, "stakesLabel");
        stakesDescription = text(reader, lookup, "stakesDescription");
        seatsLabel = text(reader, lookup, "seatsLabel");
        seatsDescription = text(reader, lookup, "seatsDescription");

        // The button is built inline because neither helper makes a LinkTextSkin; it still reads
        // from the child named like its field.
        playNowButton = new LinkTextSkin();
        playNowButton.load(reader, lookup.getElement("playNowButton"));

        gameCombo = dropdown(reader, lookup, "gameCombo");
        stakesCombo = dropdown(reader, lookup, "stakesCombo");
        seatsCombo = dropdown(reader, lookup, "seatsCombo");

        // Loaded inline like the button, since the helpers only make texts and dropdowns.
        layout = new PanelSkin();
        layout.load(reader, lookup.getElement("layout"));
    }

    /**
     * Creates a fresh TextSkin and loads it from the child of the given name; the same name loaded
     * twice yields two separate skins.
     */
    private static TextSkin text(ValueReader reader, ElementLookup lookup, String name) {
        TextSkin skin = new TextSkin();
        skin.load(reader, lookup.getElement(name));
        return skin;
    }

    /**
     * Same pattern as text, for DropdownList parts.
     */
    private static DropdownList dropdown(ValueReader reader, ElementLookup lookup, String name) {
        DropdownList skin = new DropdownList();
        skin.load(reader, lookup.getElement(name));
        return skin;
    }
}
