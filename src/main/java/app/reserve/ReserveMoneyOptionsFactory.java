/*
 * Builds ReserveMoneyOptions by working out the default buy-in from limits, a buy-max flag and
 * preferred or visible amounts. The minimum, maximum and increment are passed through unchanged.
 * All three entry points can use clampToMax, which picks between an upper limit and 100 times the
 * default. createOptions uses that result as is, createOptionsFromRanges bounds it with
 * pickBounded, and createOptionsWithDefault passes it through chooseBuyIn.
 */
package app.reserve;

import credits.Credits;

public class ReserveMoneyOptionsFactory {

    public static ReserveMoneyOptions createOptions(Credits minBuyIn, Credits maxBuyIn, Credits minIncrement,
            boolean buyMax, Credits defaultBuyIn) {

        // No bounding against minBuyIn here: without buyMax the default becomes maxBuyIn, and with
        // it the default becomes 100 times defaultBuyIn unless that exceeds maxBuyIn.
        Credits buyIn = clampToMax(maxBuyIn, buyMax, defaultBuyIn);

        return new ReserveMoneyOptions(minBuyIn, maxBuyIn, minIncrement, buyIn);
    }

    public static ReserveMoneyOptions createOptionsFromRanges(Credits minIncrement, Credits maxAuto,
            Credits minBuyIn, Credits maxBuyIn, Credits defaultBuyIn, Credits preferredBuyIn, boolean buyMax) {

        // When even the minimum exceeds the auto limit, the minimum becomes the default and the
        // preferred and default amounts are ignored.
        if (minBuyIn.isGreaterThan(maxAuto)) {
            return new ReserveMoneyOptions(minBuyIn, maxBuyIn, minIncrement, minBuyIn);
        }

        Credits desiredBuyIn;
        // An unknown preferred amount falls back to clampToMax against maxBuyIn; a known one is
        // used directly and then bounded.
        if (preferredBuyIn.isUnknown()) {
            desiredBuyIn = clampToMax(maxBuyIn, buyMax, defaultBuyIn);
        } else {
            desiredBuyIn = preferredBuyIn;
        }

        // Example: with min 10 and max 200, a desired 500 gives 200 and a desired 5 gives 10.
        Credits buyIn = pickBounded(desiredBuyIn, minBuyIn, maxBuyIn);
        return new ReserveMoneyOptions(minBuyIn, maxBuyIn, minIncrement, buyIn);
    }

    public static ReserveMoneyOptions createOptionsWithDefault(Credits minBuyIn, Credits maxBuyIn,
            Credits maxAuto, Credits minIncrement, boolean buyMax, Credits defaultBuyIn, Credits preferredBuyIn,
            Credits visibleBuyIn) {
        // A null or unknown visible amount is replaced by clampToMax against maxAuto, not
        // maxBuyIn.
        if (visibleBuyIn == null || visibleBuyIn.isUnknown()) {
            visibleBuyIn = clampToMax(maxAuto, buyMax, defaultBuyIn);
        }

        Credits buyIn = chooseBuyIn(preferredBuyIn, minBuyIn, maxBuyIn, maxAuto, visibleBuyIn, buyMax);

        return new ReserveMoneyOptions(minBuyIn, maxBuyIn, minIncrement, buyIn);
    }

    // With buyMax, uses 100 times the default buy-in, capped at maxAuto.
    private static Credits clampToMax(Credits maxAuto, boolean buyMax, Credits defaultBuyIn) {
        Credits maxBuyIn = maxAuto;
        if (buyMax) {
            Credits hundredBuyIns = defaultBuyIn.multiply(100);

            // Example: default 2 with maxAuto 500 gives 200; default 10 gives 1000, which is above
            // 500, so 500 is kept. A hundredfold amount equal to maxAuto is kept too.
            if (!hundredBuyIns.isGreaterThan(maxAuto)) {
                maxBuyIn = hundredBuyIns;
            }
        }
        return maxBuyIn;
    }

    public static Credits chooseBuyIn(Credits preferred, Credits minValue, Credits maxValue, Credits maxAuto,
            Credits visibleBuyIn, boolean buyMax) {
        Credits desired;
        // Subtracts preferred from a target. Below visibleBuyIn, the target is visibleBuyIn. Below
        // maxAuto, the target is maxAuto, or with buyMax visibleBuyIn is used whole. Otherwise
        // minValue is used. Example: preferred 30 and visible 100 give 70; preferred 150, visible
        // 100 and maxAuto 200 give 50, or 100 with buyMax.
        if (preferred.isLessThan(visibleBuyIn)) {
            desired = visibleBuyIn.subtract(preferred);
        } else if (preferred.isLessThan(maxAuto)) {
            desired = buyMax ? visibleBuyIn : maxAuto.subtract(preferred);
        } else {
            desired = minValue;
        }

        Credits buyIn;

        // The maximum is checked first, so if minValue exceeds maxValue the result is maxValue,
        // whereas pickBounded checks the minimum first and would return the minimum.
        if (desired.isGreaterThan(maxValue)) {
            buyIn = maxValue;
        } else if (desired.isLessThan(minValue)) {
            buyIn = minValue;
        } else {
            buyIn = desired;
        }
        return buyIn;
    }

    private static Credits pickBounded(Credits desired, Credits min, Credits max) {
        Credits buyIn;

        if (desired.isLessThan(min)) {
            buyIn = min;
        } else if (desired.isGreaterThan(max)) {
            buyIn = max;
        } else {
            buyIn = desired;
        }
        return buyIn;
    }
}
