/*
 * Reacts to a drawer expanding or collapsing for one HTML panel built by TableViewBuilder. When
 * its flag is set, expanding hands the load panel a new browser from the session. Collapsing
 * reloads the page, but only while the collapsible panel still reports itself expanded.
 */
package app.table5;

import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.lobby8.TitleListener;
import app.lobby8.TournamentLoadPanel;
import app.swing.collapse.CollapsiblePanel;
import java.awt.Rectangle;
import ui.drawer.ExpansionCallback;

class TableGameListener implements ExpansionCallback {
    final boolean autoSize;
    final TournamentLoadPanel tableWindow;
    final BrowserSession gameContext;
    final Rectangle bounds;
    final CollapsiblePanel panel;
    final TitleListener listener;
    final TableViewBuilder owner;

    TableGameListener(TableViewBuilder owner, boolean autoSize,
            TournamentLoadPanel tableWindow,
            BrowserSession gameContext,
            Rectangle bounds,
            CollapsiblePanel panel,
            TitleListener listener) {
        this.owner = owner;
        this.autoSize = autoSize;
        this.tableWindow = tableWindow;
        this.gameContext = gameContext;
        this.bounds = bounds;
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public void onExpand() {
        // addTablePanel passes the panel's dispose-on-hide flag as autoSize; the new browser is
        // sized to the stored viewport.
        if (autoSize) {
            Browser component = owner.createViewport(gameContext, bounds);
            tableWindow.onTableReady(component);
        }
    }

    @Override
    public void onCollapse() {
        // The page is reloaded with the title listener only when the collapsible panel is
        // expanded.
        if (panel.isExpanded()) {
            tableWindow.loadTable(listener);
        }
    }
}
