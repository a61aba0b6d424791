/*
 * Holds the auto-buy levels and on/off flags for pot- or no-limit and fixed-limit cash games.
 * DEFAULT and the string map defaults give the same starting values, HIGH and FALSE. The map
 * stores the constants' names, so a value read with lookupDefault can be turned back with
 * Level.valueOf, or with YesNoFlag.parse, which lower-cases its input.
 */
package app.prefs;

import java.util.HashMap;

public class TableSettings {

    private Level plNlLevel;
    private Level flLevel;
    private YesNoFlag plNlEnabled;
    private YesNoFlag flEnabled;

    public static final HashMap defaults = new HashMap();
    static {
        defaults.put("AUTO_BUY_CASH_GAMES_PL_NL", Level.HIGH.name());
        defaults.put("AUTO_BUY_CASH_GAMES_FL", Level.HIGH.name());
        defaults.put("AUTO_BUY_CASH_GAMES_PL_NL_ENABLED", YesNoFlag.FALSE.name());
        defaults.put("AUTO_BUY_CASH_GAMES_FL_ENABLED", YesNoFlag.FALSE.name());
    }

    public static TableSettings DEFAULT = new TableSettings(Level.HIGH, Level.HIGH, YesNoFlag.FALSE, YesNoFlag.FALSE);

    public TableSettings(Level plNlLevel, Level flLevel, YesNoFlag plNlEnabled, YesNoFlag flEnabled) {
        this.plNlLevel = plNlLevel;
        this.flLevel = flLevel;
        this.plNlEnabled = plNlEnabled;
        this.flEnabled = flEnabled;
    }

    public Level getPlNlLevel() {
        return plNlLevel;
    }

    public Level getFlLevel() {
        return flLevel;
    }

    /**
     * Fixed at 5, whatever the instance holds.
     */
    public int getDefaultSeats() {
        return 5;
    }

    /**
     * Only TRUE counts as enabled.
     */
    public boolean isPlNlEnabled() {
        return plNlEnabled.equals(YesNoFlag.TRUE);
    }

    public boolean isFlEnabled() {
        return flEnabled.equals(YesNoFlag.TRUE);
    }

    public YesNoFlag getPlNlEnabledSetting() {
        return plNlEnabled;
    }

    public YesNoFlag getFlEnabledSetting() {
        return flEnabled;
    }

    /**
     * Gives null for a key that is not in the map.
     */
    public static String lookupDefault(String argument) {
        return (String) defaults.get(argument);
    }

}
