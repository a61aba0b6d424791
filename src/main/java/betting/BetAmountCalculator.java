/*
 * Converts raw totals into the amounts the betting builder offers, shifting them by a scale when
 * isFixedLimit holds and otherwise keeping bets raw while adding the call total to ante and
 * bring-in. adjustAmount later removes the scale from an amount the player chose, so one scale
 * links offered and submitted amounts.
 */
package betting;

import credits.Credits;
import app.job.BettingType;
import poker.action.ActionType;

/**
 * Computes the call, bet, ante and bring-in amounts offered to the player.
 */
public class BetAmountCalculator {
    private Credits callAmount;
    private Credits minBet;
    private Credits maxBet;
    private Credits ante;
    private Credits bringIn;
    private Credits scale;

    public BetAmountCalculator(Credits baseTotal, Credits blindTotal,
                               Credits allInTotal, Credits anteTotal,
                               Credits bringInTotal, Credits callTotal,
                               BettingType limitRule) {
        // isFixedLimit is true for no-limit or pot-limit rules. Example: baseTotal 100 and
        // callTotal 150 give scale 50, so blindTotal 20 becomes minBet 70, while an anteTotal of 0
        // stays 0.
        if (isFixedLimit(limitRule)) {
            this.scale = scaleAmount(baseTotal, callTotal);
            callAmount = callTotal;

            minBet = capAmount(blindTotal, scale);
            maxBet = capAmount(allInTotal, scale);
            ante = capAmount(anteTotal, scale);
            bringIn = capAmount(bringInTotal, scale);
        } else {
            // Scale is zero here, so adjustAmount leaves bets unchanged; anteTotal 5 with
            // callTotal 30 gives ante 35.
            scale = Credits.ZERO;
            callAmount = callTotal;

            ante = capAmount(anteTotal, callTotal);
            bringIn = capAmount(bringInTotal, callTotal);
            minBet = blindTotal;
            maxBet = allInTotal;
        }
    }

    /**
     * The shift is the part of the call total above the base total, zero when the base covers it.
     */
    private Credits scaleAmount(Credits baseTotal, Credits callTotal) {
        return callTotal.subtract(baseTotal);
    }

    /**
     * Null, zero and non-costly amounts come back as given; a call returns callAmount; other
     * costly types subtract the scale, so with scale 50 a bet of 70 becomes 20.
     */
    public Credits adjustAmount(ActionType type, Credits amount) {
        if (!canAdjust(type, amount)) {
            return amount;
        }
        if (type.equals(ActionType.CALL)) {
            return callAmount;
        } else {
            return amount.subtract(scale);
        }
    }

    private boolean canAdjust(ActionType type, Credits amount) {
        if (amount == null) {
            return false;
        }
        if (amount.isZero()) {
            return false;
        }
        if (type.isCostly()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Zero stays zero rather than becoming the shift amount itself.
     */
    private Credits capAmount(Credits amount, Credits scale) {
        if (amount.isZero()) {
            return amount;
        } else {
            return amount.add(scale);
        }
    }

    static boolean isFixedLimit(BettingType limitRule) {
        return (limitRule.isNoLimit() || limitRule.isPotLimit());
    }

    public Credits getMinBet() {
        return minBet;
    }

    public Credits getMaxBet() {
        return maxBet;
    }

    public Credits getAnte() {
        return ante;
    }

    public Credits getBringIn() {
        return bringIn;
    }

    public Credits getCallAmount() {
        return callAmount;
    }

    /**
     * Builds a new array on each call, in the order call, min bet, max bet, ante, bring-in.
     */
    public Credits[] getAllAmounts() {
        return new Credits[]{
                getCallAmount(),
                getMinBet(),
                getMaxBet(),
                getAnte(),
                getBringIn()
        };
    }
}
