package mathutil;

/**
 * Floating-point helpers.
 */
public final class MathUtils {

    /**
     * Tolerance of approxEquals.
     */
    public static final double EPSILON = 1e-6;

    private MathUtils() {
    }

    /**
     * Whether the two values differ by no more than EPSILON.
     */
    public static boolean approxEquals(double a, double b) {
        return Math.abs(a - b) <= EPSILON;
    }
}
