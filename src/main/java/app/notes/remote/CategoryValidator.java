package app.notes.remote;

/**
 * CategoryValidator encapsulates the validation, parsing, and clamping of note categories.
 *
 */
public class CategoryValidator {

    /**
     * Returns the category, or an error if the category is out of range.
     *
     * @param value input to be validated
     * @return the category input, or an error (-1) if the category is out of range
     */
    public int validateCategory(int value) {
        // Valid categories are 0 through 5. For example, 7 returns -1 and 5 returns 5.
        if (value < 0 || value > 5) {
            return -1;
        }
        return value;
    }

    /**
     * Returns the category input, or the default category (6) if the category input is out of range.
     *
     * @param value input to be validated and parsed
     * @return the category input, or the default category if the input is out of range
     */
    public int clampCategory(int value) {
        // Out-of-range input becomes the default category 6, which is itself outside the valid
        // range 0 through 5.
        if (value < 0 || value > 5) {
            return 6;
        }
        return value;
    }

    /**
     * Returns the category input, or the default category (6) if input is malformed or out of range.
     *
     * @param value input to be validated and parsed
     * @return the category input, or the default category if the input is out of range or malformed
     */
    public int parseCategory(String value) {
        int result;
        try {
            // Malformed or null text throws NumberFormatException, which maps to 6. For example,
            // "3" gives 3, "9" gives 6, and "x" gives 6.
            result = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 6;
        }
        return clampCategory(result);
    }
}
