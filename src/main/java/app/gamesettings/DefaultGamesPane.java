/*
 * Loads the skin of a default games view: a cash-games table layout, an item bar and a tabs panel
 * for specific tournaments, two edge buttons and an IxdeBex pane. Each part is built new and
 * filled from the child tag named like its field, after the base skin attributes.
 */
package app.gamesettings;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import tablelayout.TableLayout;

import app.itembar.ItemBarPanel;
import app.tabs.TabsPanel;

import app.ixdebex.IxdeBexPane;

import org.w3c.dom.Element;

public class DefaultGamesPane extends BaseSkin {

    /**
     * All six fields stay null until load runs, and each call to load replaces them with new
     * objects.
     */
    public TableLayout defaultCashGames;
    public ItemBarPanel specificTourTabDrop;
    public TabsPanel specificTourTabLayout;
    public ButtonEdgeSkin ixdeBexButton;
    public IxdeBexPane ixdeBexPane;
    public ButtonEdgeSkin scheduledButton;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element defaultCashGamesElement = lookup.getElement("defaultCashGames");
        defaultCashGames = new TableLayout();
        defaultCashGames.load(reader, defaultCashGamesElement);

        Element specificTourTabDropElement = lookup.getElement("specificTourTabDrop");
        specificTourTabDrop = new ItemBarPanel();
        specificTourTabDrop.load(reader, specificTourTabDropElement);

        Element specificTourTabLayoutElement = lookup.getElement("specificTourTabLayout");
        specificTourTabLayout = new TabsPanel();
        specificTourTabLayout.load(reader, specificTourTabLayoutElement);

        // The ixdeBex button and pane come from separate tags and are not linked to each other
        // here.
        Element ixdeBexButtonElement = lookup.getElement("ixdeBexButton");
        ixdeBexButton = new ButtonEdgeSkin();
        ixdeBexButton.load(reader, ixdeBexButtonElement);

        Element ixdeBexPaneElement = lookup.getElement("ixdeBexPane");
        ixdeBexPane = new IxdeBexPane();
        ixdeBexPane.load(reader, ixdeBexPaneElement);

        Element scheduledButtonElement = lookup.getElement("scheduledButton");
        scheduledButton = new ButtonEdgeSkin();
        scheduledButton.load(reader, scheduledButtonElement);
    }
}
