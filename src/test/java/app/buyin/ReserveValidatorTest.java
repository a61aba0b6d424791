/*
 * Checks ReserveValidator with a range of 100 to 1000 and a chip step of 25, all in real-money
 * credits. A valid amount comes back unchanged; an invalid one comes back as the amount offered
 * instead.
 */
package app.buyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import credits.CreditsFactory;
import credits.MonetaryType;
import org.junit.Test;

/**
 * A buy-in must lie within the table's range and be a whole number of the smallest chip; the
 * first rule broken decides the amount offered instead.
 */
public class ReserveValidatorTest {

    private final CreditsFactory money = new CreditsFactory(MonetaryType.REAL_MONEY);

    private final ReserveValidator validator = new ReserveValidator(money.create(100), money.create(1000), money.create(25));

    @Test
    public void anAmountInRangeOnAChipStepIsValid() {
        ReserveValidation result = validator.validate(money.create(1000));
        assertTrue(result.isValid());
        // The upper bound itself is accepted and returned unchanged.
        assertEquals(money.create(1000), result.getAmount());
    }

    @Test
    public void outOfRangeAmountsOfferTheBoundTheyCross() {
        // 50 lies below the minimum, so 100 is offered; 1200 lies above the maximum, so 1000 is
        // offered.
        ReserveValidation low = validator.validate(money.create(50));
        assertFalse(low.isValid());
        assertEquals(money.create(100), low.getAmount());
        ReserveValidation high = validator.validate(money.create(1200));
        assertFalse(high.isValid());
        assertEquals(money.create(1000), high.getAmount());
    }

    @Test
    public void anAmountBetweenChipStepsOffersTheStepBelow() {
        // 130 lies inside the range but is not a multiple of 25, so the step below it, 5 × 25 =
        // 125, is offered rather than 150.
        ReserveValidation result = validator.validate(money.create(130));
        assertFalse(result.isValid());
        assertEquals(money.create(125), result.getAmount());
    }
}
