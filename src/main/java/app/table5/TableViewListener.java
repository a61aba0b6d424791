/*
 * Reloads the page of one HTML panel when the collapsible panel is resized or restored. When its
 * flag is set, minimizing instead hands the load panel a new browser from the session, sized to
 * the stored viewport.
 */
package app.table5;

import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.lobby8.TitleListener;
import app.lobby8.TournamentLoadPanel;
import app.swing.collapse.PanelListener;
import java.awt.Rectangle;

class TableViewListener implements PanelListener {
    final TournamentLoadPanel tableWindow;
    final TitleListener tableListener;
    final boolean startClosed;
    final BrowserSession gameContext;
    final Rectangle bounds;
    final TableViewBuilder tableBuilder;

    TableViewListener(TableViewBuilder owner,
            TournamentLoadPanel tableWindow,
            TitleListener tableListener, boolean startClosed,
            BrowserSession gameContext,
            Rectangle bounds) {
        this.tableBuilder = owner;
        this.tableWindow = tableWindow;
        this.tableListener = tableListener;
        // addTablePanel passes the panel's dispose-on-hide flag into this field.
        this.startClosed = startClosed;
        this.gameContext = gameContext;
        this.bounds = bounds;
    }

    @Override
    public void onResized() {
        // Resizing and restoring both reload through the same title listener.
        tableWindow.loadTable(tableListener);

    }

    @Override
    public void onRestored() {
        tableWindow.loadTable(tableListener);
    }

    @Override
    public void onMinimized() {
        // With the flag off, minimizing keeps the current browser; with it on, the next restore or
        // resize loads into the new one.
        if (startClosed) {
            // Hand the panel a fresh browser
            Browser model = tableBuilder.createViewport(gameContext, bounds);
            tableWindow.onTableReady(model);
        }
    }
}
