package app.job;

/**
 * Formatting helper for int fields that may hold a no-value marker.
 */
public class IntText {
    // Integer.MAX_VALUE stands for "no value" and yields an empty string
    public static String toTextOrEmpty(int value) {
        if (value != Integer.MAX_VALUE) {
            return String.valueOf(value);
        }
        return "";
    }
}
