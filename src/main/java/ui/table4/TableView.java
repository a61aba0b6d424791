package ui.table4;

import app.tabs2.TabHeader;
import app.view.ComponentHolder;

/**
 * Tab operations that lobby views perform on the tabbed table panel.
 */
public interface TableView extends ComponentHolder {
    void addTab(NamedComponent state);

    void closeTab(KeyedPanel component);

    void selectTab(NamedComponent state);

    TabHeader getSelectedTab();
}
