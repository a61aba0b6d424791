/*
 * Copies the server's table preferences for this client into the hand context of the table that
 * the indication's session names. Each of the three preferences is applied on its own, so one
 * message may change any subset of them.
 */
package app.game.action;

import app.table.ClientInfo;
import app.table.TableRegistry;
import poker.messages.PrivatePreferencesIndication;
import poker.messages2.PrivatePreferences;

/**
 * The server's copy of this client's table preferences: auto-muck, auto-post blinds and auto-pay
 * antes. A missing value leaves the preference as it is.
 */
public class PlayerSettingsHandler extends TableAction {
    private final PrivatePreferencesIndication indication;

    public PlayerSettingsHandler(PrivatePreferencesIndication indication, TableRegistry registry) {
        super(registry);
        this.indication = indication;
    }

    @Override
    void execute() {
        ClientInfo clientInfo = getTable().getTable(indication.getContext()).getHandContext();
        PrivatePreferences preferences = indication.privatePreferences;
        // Null means no value was sent, and the stored setting is kept. Calling booleanValue() on
        // a null Boolean would throw, so each check must come before its unboxing.
        if (preferences.getMuck() != null) {
            clientInfo.setAutoMuckCards(preferences.getMuck().booleanValue());
        }
        if (preferences.getAutoPostBlinds() != null) {
            clientInfo.setAutoPostBlinds(preferences.getAutoPostBlinds().booleanValue());
        }
        if (preferences.getAutoPayAntes() != null) {
            clientInfo.setAutoPayAntes(preferences.getAutoPayAntes().booleanValue());
        }
    }
}
