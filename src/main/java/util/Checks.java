/*
 * Forwards every check to app.util.Preconditions: check, checkState and require all call
 * checkState, and checkArgument calls checkArgument.
 */
package util;

import app.util.Preconditions;

/**
 * The checks of app.util.Preconditions under the names some callers use.
 */
public final class Checks {
    private Checks() {
    }

    public static void check(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    public static void checkArgument(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }

    public static void checkState(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    public static void require(boolean condition, String message) {
        Preconditions.checkState(condition, message);
    }

    /**
     * Returns whatever checkNotNull returns, so a call can wrap an assignment and check and store
     * the value in one step.
     */
    public static <T> T notNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
