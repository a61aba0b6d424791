/*
 * Value object for one betting activity: its ActivityType, the current bet, an optional increment
 * and an all-in flag, with shared constants for the common plain activities. Constructors chain
 * down to the three-argument one, which zeroes the current bet; the others then overwrite the
 * current bet, increment or all-in flag. Equality and hashing go through util helpers, and
 * getComponents exposes only the activity type.
 */
package betting;

import credits.Credits;
import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public class BettingAction implements ChipCollection {
    public static final BettingAction BLIND_ACTION =
            new BettingAction(ActivityType.ACTIVITY_BLIND);
    public static final BettingAction FOLD_ACTION =
            new BettingAction(ActivityType.ACTIVITY_FOLD);
    public static final BettingAction CHECK_ACTION =
            new BettingAction(ActivityType.ACTIVITY_CHECK);
    public static final BettingAction BET_ACTION =
            new BettingAction(ActivityType.ACTIVITY_BET);
    public static final BettingAction CALL_ACTION =
            new BettingAction(ActivityType.ACTIVITY_CALL);
    public static final BettingAction RAISE_ACTION =
            new BettingAction(ActivityType.ACTIVITY_RAISE);

    private ActivityType activityType;
    private Credits currentBet;
    private Credits increment;
    private boolean allIn = false;
    private Credits minBet;
    private Credits maxBet;
    private int hashCache = -1;

    /**
     * The all-in flag is set after the activity type because setAllIn checks it.
     */
    public BettingAction(ActivityType activityType, boolean allIn) {
        this(activityType);
        setAllIn(allIn);
    }

    public BettingAction(ActivityType activityType) {
        this(activityType, Credits.ZERO, Credits.ZERO);
    }

    public BettingAction(ActivityType activityType, Credits currentBet) {
        this(activityType, Credits.ZERO, Credits.ZERO);
        this.currentBet = currentBet;
    }

    public BettingAction(ActivityType activityType, Credits currentBet, boolean allIn) {
        this(activityType, currentBet);
        setAllIn(allIn);
    }


    /**
     * Base constructor; increment stays null here, and only the four-argument constructor sets it.
     */
    public BettingAction(ActivityType a, Credits min, Credits max) {
        activityType = a;
        minBet = min;
        maxBet = max;
        currentBet = Credits.ZERO;
    }

    public BettingAction(ActivityType a, Credits bet, Credits i, boolean allIn) {
        this(a, bet, allIn);
        increment = i;
    }

    private void setAllIn(boolean allIn) {
        // Only bet, call and raise may be all in; any other type with true throws
        // IllegalArgumentException, while false is accepted for every type.
        if (allIn) {
            if (!(activityType == ActivityType.ACTIVITY_BET ||
                    activityType == ActivityType.ACTIVITY_CALL ||
                    activityType == ActivityType.ACTIVITY_RAISE)) {
                throw new IllegalArgumentException(
                        "Illegal combination of isAllIn and actionType");
            }
        }
        this.allIn = allIn;
    }

    public Credits getCurrentBet() {
        return currentBet;
    }

    public Credits getIncrement() {
        return increment;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    @Override
    public boolean equals(Object o) {
        return Equality.equal(this, o);
    }

    private void computeHashCode() {
        hashCache = HashCodes.hash(this);
    }

    @Override
    public int hashCode() {
        // -1 marks an empty cache; a real hash of -1 is simply recomputed on each call. Caching
        // holds because the activity type is assigned only in constructors.
        if (hashCache == -1) {
            computeHashCode();
        }
        return hashCache;
    }

    @Override
    public String toString() {
        return "Action[" + activityType.toString() + ", current bet: " + currentBet + "]";
    }

    public String getAmountText() {
        return currentBet.format();
    }

    @Override
    public List getComponents() {
        // Returns a fresh list with only the activity type, so amounts and the all-in flag are not
        // among the components.
        List retVal = new ArrayList();
        retVal.add(activityType);
        return retVal;
    }

    public boolean isAllIn() {
        return allIn;
    }
}
