/*
 * Immutable result of checking a buy-in amount: a status plus the amount that goes with it. For an
 * invalid status that amount is the limit or corrected value, not the input. getErrorMessage
 * formats the status's localized text with that amount.
 */
package app.buyin;

import app.messages.MessageFormatter;
import credits.Credits;

public class ReserveValidation {
    private final ValidationStatus status;
    private final Credits amount;

    private ReserveValidation(ValidationStatus status, Credits amount) {
        this.status = status;
        this.amount = amount;
    }

    public static ReserveValidation valid(Credits amount) {
        return new ReserveValidation(ValidationStatus.VALID, amount);
    }

    public static ReserveValidation belowMinimum(Credits amount) {
        return new ReserveValidation(ValidationStatus.BELOW, amount);
    }

    public static ReserveValidation overMaximum(Credits amount) {
        return new ReserveValidation(ValidationStatus.OVER, amount);
    }

    /**
     * Stores whatever amount the caller passes; ReserveValidator passes the input rounded down to
     * the step.
     */
    public static ReserveValidation notDivisibleBySmallestChip(Credits min) {
        return new ReserveValidation(ValidationStatus.NOT_DIVISABLE_BY_SMALLEST_CHIP, min);
    }

    public Credits getAmount() {
        return amount;
    }

    public boolean isValid() {
        return status.equals(ValidationStatus.VALID);
    }

    public String getErrorMessage(MessageFormatter messages) {
        // A valid result yields a single space, and only invalid statuses reach getErrorText,
        // whose key is null for VALID.
        return isValid() ? " " : messages.format(status.getErrorText(), getAmount().format());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReserveValidation that = (ReserveValidation) o;

        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (status != that.status) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }
}
