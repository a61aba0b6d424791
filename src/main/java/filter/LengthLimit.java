package filter;

import validation.TextValidator;

/**
 * Accepts texts of at most the given number of characters.
 */
public class LengthLimit implements TextValidator {
    private final int maxLength;

    public LengthLimit(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean validate(String text) {
        return text.length() <= maxLength;
    }
}
