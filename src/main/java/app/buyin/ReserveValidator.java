/*
 * Checks an amount against minimum, maximum and step in that order, so an amount both below the
 * minimum and off-step reports only the minimum. With min 10 and max 100, 7 gives belowMinimum
 * carrying 10.
 */
package app.buyin;

import credits.Credits;

public class ReserveValidator {
    private final Credits minAmount;
    private final Credits maxAmount;
    private final Credits stepAmount;

    public ReserveValidator(Credits minAmount, Credits maxAmount, Credits stepAmount) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.stepAmount = stepAmount;
    }

    public ReserveValidation validate(Credits value) {
        return value.isLessThan(minAmount) ? ReserveValidation.belowMinimum(minAmount) :
                value.isGreaterThan(maxAmount) ? ReserveValidation.overMaximum(maxAmount) :
                !value.isDivisibleBy(stepAmount) ? ReserveValidation.notDivisibleBySmallestChip(value.roundDownTo(stepAmount)) :
                ReserveValidation.valid(value);
    }
}
