/*
 * Turns an action type into its button label and hint text. Labels come from the injected message
 * formatter. Hints are static and read amounts from a BettingModel, so they follow the rules and
 * amount currently held by the model.
 */
package app.betting;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import poker.action.ActionType;

public class ActionLabels {
    private MessageFormatter strings;

    public ActionLabels(MessageFormatter strings) {
        this.strings = strings;
    }

    public String getLabel(ActionType type) {
        switch (type) {
            case FOLD:
                return strings.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_FOLD);
            case CHECK:
                return strings.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_CHECK);
            case CALL:
                return strings.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_CALL);
            // Limit and no-limit bets share one label, but raises differ: only the no-limit raise
            // uses the "raise to" key.
            case LIMIT_BET:
            case NO_LIMIT_BET:
                return strings.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BET);
            case LIMIT_RAISE:
                return strings.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE);
            case NO_LIMIT_RAISE:
                return strings.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE_TO);
            // Any other type, such as INVALID or a bring-in, throws instead of returning a label.
            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }

    /**
     * Fold and check get an empty hint.
     */
    public static String getHint(ActionType type, BettingModel model) {
        switch (type) {
            case FOLD:
            case CHECK:
                return "";

            // Fixed-amount actions show the rules' amount for that type, while no-limit bets and
            // raises show the amount currently chosen in the panel.
            case CALL:
            case LIMIT_BET:
            case LIMIT_RAISE:
                return model.getActionAmount(type);

            case NO_LIMIT_BET:
            case NO_LIMIT_RAISE:
                return model.formatBetAmount();

            default:
                throw new IllegalArgumentException("Unknown type: " + type);
        }
    }
}
