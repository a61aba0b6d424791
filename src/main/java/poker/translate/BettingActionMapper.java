/*
 * Maps a betting action code from 0 to 9 to a new BettingAction, with several codes sharing one
 * activity type. Codes 6 to 9 also pass true as the second constructor argument.
 */
package poker.translate;

import betting.ActivityType;
import betting.BettingAction;

/**
 * Translates message betting actions into betting.BettingAction.
 */
public class BettingActionMapper {

    public BettingAction toBettingAction(poker.messages2.BettingAction action) {
        switch (action.getValue()) {
            case 0:
                return new BettingAction(ActivityType.ACTIVITY_CHECK);
            case 1:
                return new BettingAction(ActivityType.ACTIVITY_CALL);
            case 2:
                return new BettingAction(ActivityType.ACTIVITY_FOLD);
            case 3:
                return new BettingAction(ActivityType.ACTIVITY_BET);
            case 4:
                return new BettingAction(ActivityType.ACTIVITY_RAISE);
            // Code 5 yields the same BET action as code 3, and codes 7 and 8 both yield BET with
            // true, so these cannot be told apart afterwards.
            case 5:
                return new BettingAction(ActivityType.ACTIVITY_BET);
            case 6:
                return new BettingAction(ActivityType.ACTIVITY_CALL, true);
            case 7:
                return new BettingAction(ActivityType.ACTIVITY_BET, true);
            case 8:
                return new BettingAction(ActivityType.ACTIVITY_BET, true);
            case 9:
                return new BettingAction(ActivityType.ACTIVITY_RAISE, true);
            // Any other code, such as 10 or -1, throws here; a null action fails earlier with
            // NullPointerException on getValue.
            default :
                throw new RuntimeException("Unknown T_BettingAction: " + action.getValue());
        }
    }
}
