package app.table5;

import java.util.ArrayList;
import java.util.List;

import app.browser2.BrowserSession;
import app.bugreport.ReportManager;
import app.client.settings.DisplaySettings;
import app.table.AbstractTable;
import app.table.Tournament;
import app.table.sidepanels.SidePanelLayout;
import app.view.ComponentHolder;
import app.view.HiddenComponentStack;
import app.view.PanelLayer;
import chat.ChatConnection;
import config.PropertyKey;
import persistence.PersistableStore;
import skin.AvatarSource;
import table.TableContext;
import table.TableListenerAdapter;
import tablewindow.ExpandedStateSetting;
import ui.drawer.DrawerHost;

/**
 * Builds the panels beside a table window: the configured HTML page, the tournament's details at
 * a tournament table, the game play log and the chat, stacked in one resizable column that is
 * shown in the window's side container.
 */
public class TableController {

    private final List components = new ArrayList();

    public TableController(TableViewBuilder viewBuilder, TableViewFactory viewFactory, AvatarSource theme,
            PersistableStore settings, TableContext table, DisplaySettings display, BrowserSession browsers,
            ReportManager reports, ChatConnection chat, HiddenComponentStack stack) {
        AbstractTable game = table.getTable().getVariant();
        SidePanelLayout side = theme.tableTemplate.ui.additionalContentPanel;
        if (Boolean.parseBoolean(theme.propertyMap.get(PropertyKey.TABLEHTML_TABLE_HTML_ENABLED))) {
            TableHtmlConfig html = new TableHtmlConfig(theme.propertyMap);
            DrawerHost host = new DrawerHost(theme, table.getComponentFactory(), new ExpandedStateSetting(settings));
            viewBuilder.addTablePanel("html1", html.getTitle(), "html1", html, browsers, host, components);
        }
        if (game.isTournament()) {
            viewBuilder.addTournamentInfo("tournament", (Tournament) game, theme, components);
        }
        viewBuilder.addGamePlayInfo("gameplay", side.gamePlayInfoPanel, reports, components, 0);
        viewBuilder.addChatPanel("chat", side.chatPanel, chat, components);

        final ComponentHolder column = new ComponentHolder() {
            public java.awt.Container getContainer() {
                return viewBuilder.getDialogContainer();
            }
        };
        PanelLayer panels = new PanelLayer(false, PanelLayer.ZORDER_10, table.getMessageFormatter(), column);
        stack.show(panels, viewFactory.createLayerPlacement(false));
        panels.show();
        // As the table view's components: each panel is told it is shown (the chat then listens
        // to the seats and the star-player news), and the panels are disposed with the table.
        for (Object layer : components) {
            if (layer instanceof PanelLayer) {
                ((PanelLayer) layer).notifyController();
            }
        }
        table.addListener(new TableListenerAdapter() {
            @Override
            public void onTableRemoved() {
                table.removeListener(this);
                for (Object layer : components) {
                    if (layer instanceof PanelLayer) {
                        ((PanelLayer) layer).dispose();
                    }
                }
            }
        });
    }

    /**
     * The parts of the side panels, in the order they were added.
     */
    public List getComponents() {
        return components;
    }
}
