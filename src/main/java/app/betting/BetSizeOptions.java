/*
 * Works out the bet amounts and labels for the bet slider and its preset buttons. The constructor
 * reads one colon-separated amount list per supported blind level from the properties.
 * computeFixedAmounts turns the list for the current blind into the stops the slider can jump to.
 * computeAmountsAndLabels builds four preset options, either pot fractions or multiples of the big
 * limit. Results are kept in fields and read back through the getters, so each getter returns null
 * until its compute method has run.
 */
package app.betting;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import skin.AvatarSource;
import config.PropertyKey;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import credits.Credits;
import credits.CreditsType;

public class BetSizeOptions {

    // blind levels
    String blind5 = null;
    String blind10 = null;
    String blind25 = null;
    String blind50 = null;
    String blind100 = null;
    String blind200 = null;
    String blind300 = null;

    /**
     * Long values filled by computeFixedAmounts.
     */
    private List fixedAmounts;
    /**
     * Integer amounts parallel to labels: Integer.MIN_VALUE marks an option out of range and
     * Integer.MAX_VALUE an all-in.
     */
    private List amounts;
    private List labels;
    private MessageFormatter textSource;

    public BetSizeOptions(AvatarSource source, MessageFormatter textSource) {
        this.blind5 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_5);
        this.blind10 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_10);
        this.blind25 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_25);
        this.blind50 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_50);
        this.blind100 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_100);
        this.blind200 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_200);
        this.blind300 = source.propertyMap.get(PropertyKey.BETTABLE_BLIND_300);
        this.textSource = textSource;
    }

    public List getFixedAmounts() {
        return fixedAmounts;
    }

    public List getAmounts() {
        return amounts;
    }

    public List getLabels() {
        return labels;
    }

    /**
     * Computes the amounts the slider can jump to.
     *
     * @param leastBet
     *            minimal possible bet
     * @param mostTotal
     *            maximal possible value
     */
    public void computeFixedAmounts(Credits limit1, Credits limit2, Credits leastBet, Credits mostTotal) {
        this.fixedAmounts = new ArrayList();

        // A null limit1 counts as 1, and a null leastBet or mostTotal counts as 0; limit2Amount is
        // only the loop's scratch value.
        long limit1Amount = limit1 == null ? 1 : limit1.getAmount(), limit2Amount, minAmount = leastBet == null ? 0 : leastBet.getAmount(), maxAmount = mostTotal == null ? 0
            : mostTotal.getAmount();
        StringTokenizer tokenizer;
        int correctionFactor = 1;

        // Known blind levels use their configured list directly, unscaled.
        if (limit1Amount == 5) {
            tokenizer = new StringTokenizer(this.blind5, ":");
        }
        else if (limit1Amount == 10) {
            tokenizer = new StringTokenizer(this.blind10, ":");
        }
        else if (limit1Amount == 25) {
            tokenizer = new StringTokenizer(this.blind25, ":");
        }
        else if (limit1Amount == 50) {
            tokenizer = new StringTokenizer(this.blind50, ":");
        }
        else if (limit1Amount == 100) {
            tokenizer = new StringTokenizer(this.blind100, ":");
        }
        else if (limit1Amount == 200) {
            tokenizer = new StringTokenizer(this.blind200, ":");
        }
        else if (limit1Amount == 300) {
            tokenizer = new StringTokenizer(this.blind300, ":");
        }
        // larger blinds reuse a smaller level scaled up
        else if (limit1Amount == 500) {
            // Blind 500 reads the blind-50 list and multiplies each entry by 10, so a token 40
            // becomes 400.
            tokenizer = new StringTokenizer(this.blind50, ":");
            correctionFactor = 10;
        }
        else if (limit1Amount == 1000) {
            tokenizer = new StringTokenizer(this.blind100, ":");
            correctionFactor = 10;
        }
        else if (limit1Amount == 2500) {
            tokenizer = new StringTokenizer(this.blind25, ":");
            correctionFactor = 100;
        }
        else if (limit1Amount == 5000) {
            tokenizer = new StringTokenizer(this.blind50, ":");
            correctionFactor = 100;
        }
        // otherwise use multiples of the blind
        else {
            // Builds 43 stops, limit1Amount times 1 to 43: blind 40 gives 40, 80, ..., 1720.
            StringBuffer buffer = new StringBuffer();
            buffer.append(limit1Amount);
            for (int i = 2; i < 44; ++i) {
                buffer.append(':');
                buffer.append(limit1Amount * i);
            }
            tokenizer = new StringTokenizer(buffer.toString(), ":");
        }

        while (tokenizer.hasMoreTokens()) {
            // Each token must parse as an int, or parseInt throws NumberFormatException.
            limit2Amount = correctionFactor * Integer.parseInt(tokenizer.nextToken());
            // only put values in list that are in allowed range
            if (limit2Amount >= minAmount && limit2Amount < maxAmount)
                this.fixedAmounts.add(limit2Amount);
        }
        // The maximum becomes the last stop, although the filter above leaves out values equal to
        // it.
        this.fixedAmounts.add(maxAmount);
        // only add least possible amount if it is lower than the smallest
        // threshold
        if (((Long) this.fixedAmounts.get(0)).longValue() > minAmount)
            this.fixedAmounts.add(0, minAmount);
    }

    /**
     * Returns the value as an integer if it lies in [min,max], otherwise
     * Integer.MIN_VALUE.
     */
    private Integer toIntInRange(long longValue, long min, long max) {
        if (longValue <= max && longValue >= min)
            return (int) (longValue);
        else
            return Integer.MIN_VALUE;
    }

    /**
     * Computes the possible labels and amounts in integer form.
     */
    public void computeAmountsAndLabels(Credits potSize,
        Credits valueToCall,
        Credits sureCollected,
        Credits smallestBet,
        Credits playersMaximum,
        Credits smallLimit,
        Credits bigLimit,
        boolean usePotOptions,
        boolean isPlayerFacingAllIn) {

        // These lists are replaced below by the OptionLists ones, so a caller holding a list from
        // an earlier run keeps its old contents.
        this.labels = new ArrayList();
        this.amounts = new ArrayList();

        // potSize, valueToCall, smallLimit and bigLimit must not be null; a null sureCollected,
        // smallestBet or playersMaximum counts as 0.
        long pot = potSize.getAmount(), toCall = valueToCall.getAmount(), sure = (sureCollected == null) ? 0
            : sureCollected.getAmount(), small = smallLimit.getAmount(), big = bigLimit.getAmount(), min = (smallestBet == null) ? 0
                : smallestBet.getAmount(), max = (playersMaximum == null) ? 0
                    : playersMaximum.getAmount();
        OptionLists optionLists;

        // Pot options round to the small limit; the other set also uses the big limit, and the
        // pot's credits type for its labels.
        if (usePotOptions)
            optionLists = buildPotOptions(pot, toCall, sure, small, min, max);
        else
            optionLists = buildOptions(potSize.getType(), isPlayerFacingAllIn, pot, toCall, sure,
                small, big, min, max);
        this.labels = optionLists.labels;
        this.amounts = optionLists.amounts;
    }

    /**
     * Rounds to the nearest multiple of stepSize and clamps only a rounding overshoot: value 137.5
     * with step 10 gives 140, but with max 135 it becomes 135. A value already outside the bounds
     * stays outside, and toIntInRange then turns it into Integer.MIN_VALUE.
     */
    long roundToStep(double value, long stepSize, long min, long max) {
        long rounded = Math.round(value / stepSize) * stepSize;
        // keep the rounded value inside the bounds when the original value was inside them
        if (rounded > max && value <= max)
            rounded = max;
        else if (rounded < min && value >= min)
            rounded = min;
        return rounded;
    }

    /**
     * Quarter, half, three-quarter and full pot bets, each being the pot after calling times the
     * fraction, plus the call and the sure amount, with integer division. With pot 100, call 20
     * and sure 0, the pot after calling is 120, giving 50, 80, 110 and 140.
     */
    OptionLists buildPotOptions(long pot, long toCall, long sure, long smallest, long min,
        long max) {
        long potAfterCall, quarterPot, halfPot, threeQuarterPot, potAmount, value;
        potAfterCall = pot + toCall;
        quarterPot = potAfterCall / 4 + toCall + sure;
        halfPot = potAfterCall / 2 + toCall + sure;
        threeQuarterPot = (3 * potAfterCall) / 4 + toCall + sure;
        potAmount = potAfterCall + toCall + sure;

        OptionLists optionLists = new OptionLists(this);

        value = this.roundToStep(quarterPot, smallest, min, max);
        optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_QUARTERPOT));
        optionLists.amounts.add(toIntInRange(value, min, max));

        value = this.roundToStep(halfPot, smallest, min, max);
        optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_HALFPOT));
        optionLists.amounts.add(toIntInRange(value, min, max));

        value = this.roundToStep(threeQuarterPot, smallest, min, max);
        optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_THREEQUARTERSPOT));
        optionLists.amounts.add(toIntInRange(value, min, max));

        // If a full pot bet exceeds max, the fourth option becomes all-in with Integer.MAX_VALUE
        // as its amount; the full pot amount is never rounded to the step.
        if (potAmount > max) {
            optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN));
            optionLists.amounts.add(Integer.valueOf(Integer.MAX_VALUE));
        }
        else {
            optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_POT));
            optionLists.amounts.add(toIntInRange(potAmount, min, max));
        }

        return optionLists;
    }

    OptionLists buildOptions(CreditsType type, boolean isPlayerFacingAllIn,
        long pot, long toCall, long sure, long small, long big, long min, long max) {
        long value, potAfterCall, potAmount;
        // Double arithmetic keeps the pot fractions whole until roundToStep rounds them to small.
        double halfPot, threeQuarterPot;

        potAfterCall = pot + toCall;
        halfPot = potAfterCall / 2. + toCall + sure;
        threeQuarterPot = potAfterCall * 3 / 4. + toCall + sure;
        potAmount = potAfterCall + toCall + sure;

        OptionLists optionLists = new OptionLists(this);

        // pot based options followed by all-in
        if (isPlayerFacingAllIn) {
            value = this.roundToStep(halfPot, small, min, max);
            optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_HALFPOT));
            optionLists.amounts.add(toIntInRange(value, min, max));

            value = this.roundToStep(threeQuarterPot, small, min, max);
            optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_THREEQUARTERSPOT));
            optionLists.amounts.add(toIntInRange(value, min, max));

            // The full pot is used unrounded.
            value = potAmount;
            optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_POT));
            optionLists.amounts.add(toIntInRange(value, min, max));

            optionLists.labels.add(this.textSource.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN));
            optionLists.amounts.add(Integer.MAX_VALUE);
        }
        else {
            // With no all-in to face, the options are 3 to 6 times the big limit, each labelled
            // with its formatted amount: big 20 gives 60, 80, 100 and 120, each Integer.MIN_VALUE
            // if outside min to max.
            value = big * 3;
            optionLists.labels.add(new Credits(value, type).format());
            optionLists.amounts.add(toIntInRange(value, min, max));

            value = big * 4;
            optionLists.labels.add(new Credits(value, type).format());
            optionLists.amounts.add(toIntInRange(value, min, max));

            value = big * 5;
            optionLists.labels.add(new Credits(value, type).format());
            optionLists.amounts.add(toIntInRange(value, min, max));

            value = big * 6;
            optionLists.labels.add(new Credits(value, type).format());
            optionLists.amounts.add(toIntInRange(value, min, max));

        }
        return optionLists;
    }
}
