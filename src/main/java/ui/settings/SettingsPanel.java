package ui.settings;

import skin.parse.ElementLookup;
import skin.parse.NinePatchSkin;
import skin.parse.BaseSkin;
import skin.parse.PanelSkin;
import skin.parse.ValueReader;

import app.labelbutton.LabelButtonPane;
import app.ui.gameoptions.GameOptionsPane;
import app.ui.autobuy.AutoBuyPane;
import ui.table.TablePanel;
import ui.avatars.AvatarPreviewPanel;

import org.w3c.dom.Element;

public class SettingsPanel extends BaseSkin {

    public NinePatchSkin tabBackground;
    /**
     * Tabs and panes pair up only by key prefix (general, preferredSeat, autobuy/autoBuyIn,
     * avatar); nothing in this class links a tab object to its pane.
     */
    public LabelButtonPane generalTab;
    public LabelButtonPane preferredSeatTab;
    public GameOptionsPane generalPanel;
    public TablePanel preferredSeatPanel;
    /**
     * Bounds is read as its own PanelSkin child, apart from the base values loaded by super.load.
     */
    public PanelSkin bounds;
    public LabelButtonPane autobuyTab;
    public AutoBuyPane autoBuyInPanel;
    public LabelButtonPane avatarTab;
    public AvatarPreviewPanel avatarsPanel;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element tabBackgroundElement = lookup.getElement("tabBackground");
        tabBackground = new NinePatchSkin();
        tabBackground.load(reader, tabBackgroundElement);

        Element generalTabElement = lookup.getElement("generalTab");
        generalTab = new LabelButtonPane();
        generalTab.load(reader, generalTabElement);

        Element preferredSeatTabElement = lookup.getElement("preferredSeatTab");
        preferredSeatTab = new LabelButtonPane();
        preferredSeatTab.load(reader, preferredSeatTabElement);

        Element generalPanelElement = lookup.getElement("generalPanel");
        generalPanel = new GameOptionsPane();
        generalPanel.load(reader, generalPanelElement);

        Element preferredSeatPanelElement = lookup.getElement("preferredSeatPanel");
        preferredSeatPanel = new TablePanel();
        preferredSeatPanel.load(reader, preferredSeatPanelElement);

        Element boundsElement = lookup.getElement("bounds");
        bounds = new PanelSkin();
        bounds.load(reader, boundsElement);

        Element autobuyTabElement = lookup.getElement("autobuyTab");
        autobuyTab = new LabelButtonPane();
        autobuyTab.load(reader, autobuyTabElement);

        // The key "autoBuyInPanel" and the tab key "autobuyTab" differ in both case and wording.
        Element autoBuyInElement = lookup.getElement("autoBuyInPanel");
        autoBuyInPanel = new AutoBuyPane();
        autoBuyInPanel.load(reader, autoBuyInElement);

        Element avatarTabElement = lookup.getElement("avatarTab");
        avatarTab = new LabelButtonPane();
        avatarTab.load(reader, avatarTabElement);

        Element avatarsPanelElement = lookup.getElement("avatarsPanel");
        avatarsPanel = new AvatarPreviewPanel();
        avatarsPanel.load(reader, avatarsPanelElement);
    }
}
