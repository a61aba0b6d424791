/*
 * Loads the table editor's skin: a nine-patch background, save and cancel buttons, a title text
 * and a settings panel. Each part is built new and filled from the child tag of its field's name,
 * after the base attributes.
 */
package app.tableeditor;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.NinePatchSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import ui.settings.SettingsPanel;

import org.w3c.dom.Element;

public class TableEditorPane extends BaseSkin {

    public NinePatchSkin background;
    public ButtonEdgeSkin saveButton;
    public ButtonEdgeSkin cancelButton;
    public TextSkin title;
    public SettingsPanel tabbedPane;

    @Override
    public void load(ValueReader reader, Element element) {
        // The base attributes are read before any child part, and each part below is then created
        // and loaded in field order.
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element backgroundElement = lookup.getElement("background");
        background = new NinePatchSkin();
        background.load(reader, backgroundElement);

        Element saveButtonElement = lookup.getElement("saveButton");
        saveButton = new ButtonEdgeSkin();
        saveButton.load(reader, saveButtonElement);

        Element cancelButtonElement = lookup.getElement("cancelButton");
        cancelButton = new ButtonEdgeSkin();
        cancelButton.load(reader, cancelButtonElement);

        Element titleElement = lookup.getElement("title");
        title = new TextSkin();
        title.load(reader, titleElement);

        // The settings panel is read from the "tabbedPane" tag, the same name its field uses.
        Element tabbedPaneElement = lookup.getElement("tabbedPane");
        tabbedPane = new SettingsPanel();
        tabbedPane.load(reader, tabbedPaneElement);

    }
}
