package app.game.action;

import app.prefs.TableSettings;

/**
 * The auto buy-in settings a client version starts with. No version has settings of its own, so
 * each gets the defaults of TableSettings.
 */
public class AutoBuySettings {
    private final TableSettings tableSettings;

    public AutoBuySettings(String clientVersion) {
        this.tableSettings = TableSettings.DEFAULT;
    }

    public TableSettings getTableSettings() {
        return tableSettings;
    }

    public TableSettings toTableSettings() {
        return tableSettings;
    }
}
