/*
 * Lobby page layer that owns one hidden browser view per game mode inside a SeatContainer, plus a
 * presenter that later chooses which view shows. The constructor creates the presenter before
 * filling the seats. dispose releases the presenter's listeners and then empties the seat map.
 */
package app.lobby.tables;

import app.browser2.BrowserSession;
import app.fetch.ResultListener;
import app.lobby4.GameMode;
import app.login.LoginManager;
import app.table.LobbyManager;
import app.ui.actions.ComponentFactory;
import app.view.PanelController;
import app.view.PanelLayer;

import java.awt.Rectangle;

public class LobbyPage extends PanelLayer {
    private final BrowserSession tableLayout;
    private final LobbyTablesPresenter presenter;

    public LobbyPage(SeatContainer topLayer, BrowserSession tableLayout, ComponentFactory factory, LobbyManager manager, ResultListener browserStack, LoginManager eventSource, Rectangle size) {
        super(factory.getContext());
        this.tableLayout = tableLayout;
        setLayer(topLayer);
        setController(new PanelController());
        // Every seat view is created from the same size rectangle, one per GameMode listed in
        // layoutTables.
        presenter = new LobbyTablesPresenter(topLayer, browserStack, eventSource, manager);
        layoutTables(size);
    }

    /**
     * Registers eight views, each a fresh createBrowserView result. addSeat hides each one, so
     * none is visible until a selection arrives.
     */
    private void layoutTables(Rectangle size) {
        ((SeatContainer) getLayer()).addSeat(GameMode.CASH, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.SCHEDULED, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.SIT_AND_GO, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.TRIAL, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.QUICK_SEAT, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.STROBE, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.USERINFO, tableLayout.createBrowserView(size));
        ((SeatContainer) getLayer()).addSeat(GameMode.CASINO, tableLayout.createBrowserView(size));
    }

    @Override
    public void dispose() {
        // clearSeats only drops the map entries; the views stay added as children of the
        // container.
        super.dispose();
        presenter.dispose();
        ((SeatContainer) getLayer()).clearSeats();
    }
}
