package poker.game;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

/**
 * Indicate what kind of leveling procedure is used.
 */
public class LevelUpRuleType {

    /**
     * Indicates, that levels are treated as if they are "sort of" in a predefinned order.
     */
    public static final LevelUpRuleType HAND_BASED = new LevelUpRuleType("HAND_BASED");
    /**
     * Indicates,that levels are determined solely independent of hands passed,
     * merely based on predefinned entities like "minutes" passed, or similar.
     */
    public static final LevelUpRuleType TIME_BASED = new LevelUpRuleType("TIME_BASED");
    /**
     * Indicates, that there will be no levels
     */
    public static final LevelUpRuleType NONE = new LevelUpRuleType("NONE");
    /**
     * This is just a single level, it does not change anymore.
     */
    public static final LevelUpRuleType SINGLE = new LevelUpRuleType("SINGLE");

    /**
     * Instances are compared by identity: the constructor is private and equals is not overridden,
     * so only the four constants exist.
     */
    private final String name;
    private String text;

    private LevelUpRuleType(String name) {
        this.name = name;
    }

    private void setText(String s) {
        text = s;
    }

    /**
     * Until this runs, every constant's text stays null.
     */
    public static void loadTexts(MessageFormatter mf){
    HAND_BASED.setText(mf.format(LocalizationKey.LEVEL_UP_RULE_TYPE_HAND_BASED));
    TIME_BASED.setText(mf.format(LocalizationKey.LEVEL_UP_RULE_TYPE_TIME_BASED));
    SINGLE.setText(mf.format(LocalizationKey.LEVEL_UP_RULE_TYPE_SINGLE));
    NONE.setText(mf.format(LocalizationKey.LEVEL_UP_RULE_TYPE_NONE));
  }
  

    /**
     * Returns the fixed constant name, not the localized text.
     */
    @Override
    public String toString() {
        return name;
    }

    // codes as sent by the server
    public static LevelUpRuleType fromCode(int i) {
        // The server order differs from declaration order: 2 is SINGLE and 3 is NONE.
        switch (i) {
            case 0:
                return HAND_BASED;
            case 1:
                return TIME_BASED;
            case 2:
                return SINGLE;
            case 3:
                return NONE;
        }

        // Any other code is rejected rather than defaulted.
        throw new IllegalArgumentException("Not a known server T_LevelUpType");
    }

}
