package app.controls;

import validation.TextValidator;

/**
 * Accepts texts made only of the given characters, for amount input fields.
 */
public class CharacterFilter implements TextValidator {
    /** Amounts in steps of the smallest unit: digits and a decimal separator. */
    public static final String INTEGERS = "0123456789.,";
    /** Amounts with a decimal separator. */
    public static final String DECIMALS = "0123456789.,";
    /** Amounts with decimal and grouping separators. */
    public static final String AMOUNTS = "0123456789.,' ";
    public static final String DEFAULT_CHARACTERS = DECIMALS;

    private final String allowed;

    public CharacterFilter(String allowed) {
        this.allowed = allowed;
    }

    public boolean validate(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (allowed.indexOf(text.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }
}
