/*
 * Gathers the skins for a blocking screen from five child elements: the screen panel, its dialog
 * image, a message text, an attempts-left text and a retry button. Each field is replaced by a new
 * object on every call to load, so reloading discards the earlier skins.
 */
package app.ui.blockscreen;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;
import skin.parse.TextSkin;

import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

public class BlockScreen {
    public PanelSkin blockScreen;
    public ImageSkin blockDialog;
    public TextSkin blockMessage;
    public TextSkin attemptsLeft;
    public ExtendedShortcutPanel retryButton;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        Element elem1 = lookup.getElement("block_screen");
        blockScreen = new PanelSkin();
        blockScreen.load(reader, elem1);
        Element elem2 = lookup.getElement("block_dialog");
        blockDialog = new ImageSkin();
        blockDialog.load(reader, elem2);
        Element elem3 = lookup.getElement("block_message");
        blockMessage = new TextSkin();
        blockMessage.load(reader, elem3);
        Element elem4 = lookup.getElement("attempts_left");
        attemptsLeft = new TextSkin();
        attemptsLeft.load(reader, elem4);
        // The retry button is parsed by the extended shortcut panel loader, not by a button skin,
        // so its element is read with that loader's structure.
        Element elem5 = lookup.getElement("retry_button");
        retryButton = new ExtendedShortcutPanel();
        retryButton.load(reader, elem5);
    }
}
