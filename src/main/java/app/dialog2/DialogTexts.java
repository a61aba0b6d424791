/*
 * Turns localization keys into the texts of the table's blind, ante and sit-out dialogs, all
 * through the one MessageFormatter it is given. Each getter formats a single key, passing the
 * amount and the blind's text where the message takes them.
 */
package app.dialog2;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import poker.game.BlindType;

/**
 * The localized texts of the table's blind, ante and sit-out dialogs.
 */
public class DialogTexts {

    private final MessageFormatter messages;

    public DialogTexts(MessageFormatter messages) {
        this.messages = messages;
    }

    /**
     * The amount arrives already formatted as text and is passed as the one format argument.
     */
    public String getAnteDecisionText(String amount) {
        return messages.format(LocalizationKey.TABLE_DEALER_MESSAGES_ANTE_DECISION, amount);
    }

    /**
     * The question to post the next blind; a penalty blind reads as a dead blind.
     */
    public String getPenaltyText(String amount, BlindType blind) {
        // isPenalty alone picks the key: a penalty blind gets the dead-blind message, and every
        // other blind gets the blinds title-bar message. Both are formatted with the same two
        // arguments, the amount first and the blind's own text second.
        LocalizationKey key = blind.isPenalty() ? LocalizationKey.TABLE_DEALER_MESSAGES_DEAD_BLIND
                : LocalizationKey.TABLE_DIALOGS_BLINDS_TITLEBAR;
        return messages.format(key, amount, blind.getText());
    }

    public String getYesText() {
        return messages.format(LocalizationKey.DIALOG_YES_CAPTION);
    }

    public String getPostBlindCaption() {
        return messages.format(LocalizationKey.TABLE_DIALOG_BLINDS);
    }

    public String getWaitForBigBlindCaption() {
        return messages.format(LocalizationKey.DIALOG_WAIT_FOR_BLIND_CAPTION);
    }

    public String getSitOutCaption() {
        return messages.format(LocalizationKey.TABLE_DIALOG_SIT_OUT_CAPTION);
    }

    public String getSitInCaption() {
        return messages.format(LocalizationKey.TABLE_DIALOG_SIT_IN_CAPTION);
    }

    public String getLeaveTableCaption() {
        return messages.format(LocalizationKey.TABLE_DIALOG_LEAVE_TABLE_CAPTION);
    }

    public String getIdleText() {
        return messages.format(LocalizationKey.TABLE_ACTION_PANEL_IDLE);
    }
}
