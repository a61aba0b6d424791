package app.game.action;

import app.prefs.Level;
import app.prefs.TableSettings;
import app.prefs.YesNoFlag;
import java.util.Properties;
import storage.PropertiesFile;
import storage.Storages;

/**
 * The auto buy-in settings of a client version, as its preferences file holds them (the settings
 * tab's choices, which PreferencesManager saves there); a choice never saved takes the default of
 * TableSettings.
 */
public class AutoBuySettings {
    private final TableSettings tableSettings;

    public AutoBuySettings(String clientVersion) {
        Properties stored = new PropertiesFile(Storages.local(), clientVersion, "preferences.properties").getProperties();
        this.tableSettings = new TableSettings(Level.valueOf(read(stored, "AUTO_BUY_CASH_GAMES_PL_NL")),
                Level.valueOf(read(stored, "AUTO_BUY_CASH_GAMES_FL")),
                YesNoFlag.parse(read(stored, "AUTO_BUY_CASH_GAMES_PL_NL_ENABLED")),
                YesNoFlag.parse(read(stored, "AUTO_BUY_CASH_GAMES_FL_ENABLED")));
    }

    private static String read(Properties stored, String key) {
        return stored.getProperty(key, TableSettings.lookupDefault(key));
    }

    public TableSettings getTableSettings() {
        return tableSettings;
    }

    public TableSettings toTableSettings() {
        return tableSettings;
    }
}
