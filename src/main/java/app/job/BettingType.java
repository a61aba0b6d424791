/*
 * Maps betting structures to their wire codes and display labels, and converts integer or enum
 * codes from several sources into constants. Each constant keeps a fixed code string. Its short
 * and full labels stay null until loadLabels fills them. Because enum constants are shared
 * singletons, the labels are shared by every user.
 */
package app.job;

import app.game.rules.GameOption;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

public enum BettingType {
    /**
     * NULL_BETTING_TYPE has an empty code, and none of the from* converters ever return it.
     */
    NULL_BETTING_TYPE(""), LIMIT("LIMIT"), POT_LIMIT("POT_LIMIT"), NO_LIMIT("NO_LIMIT");

    private String code;
    private String shortName;
    private String fullName;

    private BettingType(String code) {
        this.code = code;
    }

    public void setLabels(String shortName, String fullName) {
        this.shortName = shortName;
        this.fullName = fullName;
    }

    /**
     * This must run before getShortName or getFullName are used, or they return null.
     * NULL_BETTING_TYPE gets a single space rather than localized text.
     */
    public static void loadLabels(MessageFormatter formatter) {
        NULL_BETTING_TYPE.setLabels(" ", " ");
        LIMIT.setLabels(formatter.format(LocalizationKey.BETTING_TYPE_LIMIT),
                formatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL));
        POT_LIMIT.setLabels(formatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT),
                formatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL));
        NO_LIMIT.setLabels(formatter.format(LocalizationKey.BETTING_TYPE_NO_LIMIT),
                formatter.format(LocalizationKey.BETTING_TYPE_NO_LIMIT_FULL));
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        // The output shows the code, not the localized labels; for example, POT_LIMIT prints as
        // BettingType[POT_LIMIT].
        return "BettingType[" + code + "]";
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isLimit() {
        return this == LIMIT;
    }

    public boolean isNoLimit() {
        return this == NO_LIMIT;
    }

    public boolean isPotLimit() {
        return this == POT_LIMIT;
    }

    /**
     * The numbering does not follow declaration order: code 1 gives NO_LIMIT, whose ordinal is 3,
     * so ordinal() cannot replace this switch. Any code outside 0 to 2 throws.
     */
    public static BettingType fromServerCode(int serverCode) {
        switch (serverCode) {
            case 0:
                return LIMIT;
            case 1:
                return NO_LIMIT;
            case 2:
                return POT_LIMIT;
            default:
                throw new IllegalArgumentException("Not a known server T_BettingType");
        }
    }

    /**
     * The match is by constant name. Any GameOption other than the three betting options throws.
     */
    public static BettingType fromEnumType(GameOption gameOption) {
        switch (gameOption) {
            case NO_LIMIT:
                return NO_LIMIT;
            case LIMIT:
                return LIMIT;
            case POT_LIMIT:
                return POT_LIMIT;
            default:
                throw new IllegalArgumentException("Not a known server BettingType:" + gameOption);
        }
    }

    /**
     * Tour codes are bytes but use the same 0 LIMIT, 1 NO_LIMIT, 2 POT_LIMIT numbering as server
     * codes.
     */
    public static BettingType fromTourCode(byte tourCode) {
        switch (tourCode) {
            case 0:
                return LIMIT;
            case 1:
                return NO_LIMIT;
            case 2:
                return POT_LIMIT;
            default:
                throw new IllegalArgumentException("Not a known server tour T_BettingType");
        }
    }

    /**
     * Sit-and-go codes also use the 0, 1, 2 numbering, and any other value throws.
     */
    public static BettingType fromSngCode(int sngCode) {
        switch (sngCode){
            case 0:
                return LIMIT;
            case 1:
                return NO_LIMIT;
            case 2:
                return POT_LIMIT;
            default:
                throw new IllegalArgumentException("Not a known server Sng T_BettingType");

        }
    }
}
