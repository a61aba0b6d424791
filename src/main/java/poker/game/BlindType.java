/*
 * Classifies the blind a player posts, groups the types through isPenalty and isRegularBlind, and
 * carries a localized label filled in by loadTexts.
 */
package poker.game;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

/**
 * Type of blind that a player pays for a round.
 */
public enum BlindType {
    BIG_BLIND, //denotes a regular big blind bets
    SMALL_BLIND, //denotes a regular small blind bets
    ENTRANCE_BLIND,
    PENALTY_SMALL_BLIND,
    PENALTY_BIG_SMALL_BLIND,
    UNDEFINED; // don't pay blinds

    /**
     * This field is null until loadTexts runs, so before then getText returns null for every type
     * except UNDEFINED.
     */
    private String text;

    private void setText(String s) {
        text = s;
    }

  public static void loadTexts(MessageFormatter mf){
    BlindType.BIG_BLIND.setText(mf.format(LocalizationKey.TABLE_DIALOGS_BLINDS_BIG));
    BlindType.SMALL_BLIND.setText(mf.format(LocalizationKey.TABLE_DIALOGS_BLINDS_SMALL));
    // All three penalty kinds, and UNDEFINED as well, receive the same penalty label text.
    BlindType.ENTRANCE_BLIND.setText(mf.format(LocalizationKey.TABLE_DIALOGS_BLINDS_PENALTY));
    BlindType.PENALTY_SMALL_BLIND.setText(mf.format(LocalizationKey.TABLE_DIALOGS_BLINDS_PENALTY));
    BlindType.PENALTY_BIG_SMALL_BLIND.setText(mf.format(LocalizationKey.TABLE_DIALOGS_BLINDS_PENALTY));
    BlindType.UNDEFINED.setText(mf.format(LocalizationKey.TABLE_DIALOGS_BLINDS_PENALTY));
  }
  
    public boolean isPenalty() {
        return this == PENALTY_BIG_SMALL_BLIND ||
                this == PENALTY_SMALL_BLIND || this == ENTRANCE_BLIND;
    }

    public boolean isRegularBlind() {
        return this == BIG_BLIND || this == SMALL_BLIND;
    }

    public String getText() {
        // UNDEFINED always yields an empty string and ignores the text that loadTexts stored for
        // it.
        if (this == UNDEFINED) {
            return "";
        }

        return text;
    }
}
