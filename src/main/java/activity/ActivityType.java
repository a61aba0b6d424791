package activity;

import betting.BettingAction;

/**
 * What a player did last at the table, as the seat shows it.
 */
public enum ActivityType {
    NULL_ACTIVITY, BLIND_ACTIVITY, ANTE_ACTIVITY, BRING_IN_ACTIVITY, REFUSE_BLIND_ACTIVITY,
    REFUSE_ANTE_ACTIVITY, FOLD_ACTIVITY, CHECK_ACTIVITY, BET_ACTIVITY, CALL_ACTIVITY, RAISE_ACTIVITY,
    ALL_IN_ACTIVITY, MUCK_CARDS_ACTIVITY, STAND_ACTIVITY, SWAP_ACTIVITY;

    /**
     * The activity of a betting action; an all-in bet, call or raise reads as all-in.
     */
    public static ActivityType fromBettingAction(BettingAction action) {
        if (action.isAllIn()) {
            return ALL_IN_ACTIVITY;
        }
        switch (action.getActivityType()) {
            case ACTIVITY_ANTE: return ANTE_ACTIVITY;
            case ACTIVITY_BLIND: return BLIND_ACTIVITY;
            case ACTIVITY_BRING_IN: return BRING_IN_ACTIVITY;
            case ACTIVITY_FOLD: return FOLD_ACTIVITY;
            case ACTIVITY_CHECK: return CHECK_ACTIVITY;
            case ACTIVITY_BET: return BET_ACTIVITY;
            case ACTIVITY_CALL: return CALL_ACTIVITY;
            case ACTIVITY_RAISE: return RAISE_ACTIVITY;
            default: return NULL_ACTIVITY;
        }
    }
}
