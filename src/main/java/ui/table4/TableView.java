package ui.table4;

import app.tabs2.TabHeader;
import app.view.ComponentHolder;

/**
 * Seat operations that lobby views perform on the tabbed table panel.
 */
public interface TableView extends ComponentHolder {
    void updateSeat(NamedComponent state);

    void closeSeat(KeyedPanel component);

    void removeSeat(NamedComponent state);

    TabHeader getSeatPanel();
}
