/*
 * Maps an auto-action option code from a message to AutoActionType. Null or -1 gives INVALID,
 * codes 0 to 8 map one to one, and anything else throws.
 */
package poker.translate;

import poker.action.AutoActionType;
import poker.messages2.AutoInTurnOption;

public class AutoOptionMapper {

    public static AutoActionType toAutoOption(AutoInTurnOption autoInTurnOption) {
        if (autoInTurnOption == null)
            return AutoActionType.INVALID;

        int i = autoInTurnOption.getOption();
        switch (i) {
            case -1: return AutoActionType.INVALID;
            case 0: return AutoActionType.AUTO_FOLD;
            case 1: return AutoActionType.AUTO_CHECK_FOLD;
            case 2: return AutoActionType.AUTO_CALL;
            case 3: return AutoActionType.AUTO_CHECK;
            case 4: return AutoActionType.AUTO_CALL_ANY;
            case 5: return AutoActionType.AUTO_BET;
            case 6: return AutoActionType.AUTO_COMPLETE;
            case 7: return AutoActionType.AUTO_RAISE;
            case 8: return AutoActionType.AUTO_BET_RAISE_ANY;
        }

        // Reached only for codes outside -1 to 8; for example, 9 throws "Unknown auto option type:
        // 9". Each case returns, so none falls through.
        throw new IllegalArgumentException("Unknown auto option type: " + i);
    }

}
