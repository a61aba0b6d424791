package text;

/**
 * Text checks.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * True for null and for the empty text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
