/*
 * Static checks that funnel into a few throwing cores: the null-check overloads all return
 * checkNotNull, the boolean forms except checkArgument and fail go through checkState (the
 * false-expecting ones negate first), and the equality forms go through checkEqual. A passing
 * check returns normally.
 */
package app.util;

import app.logging.Log;

import java.util.Objects;

/**
 * Checks of arguments, state and invariants. A failed check throws at once: a null argument
 * gives a NullPointerException, a bad argument an IllegalArgumentException, any other failed
 * condition an IllegalStateException with the given message. Only warn goes on, writing to the log.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Returns the same reference so an argument can be checked inline, e.g. this.x =
     * checkNotNull(x); the exception has no message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T assertNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T check(T value) {
        return checkNotNull(value);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }

    public static void check(boolean condition, String message) {
        checkState(condition, message);
    }

    public static void require(boolean condition, String message) {
        checkState(condition, message);
    }

    public static void assertTrue(boolean condition, String message) {
        checkState(condition, message);
    }

    public static void isTrue(boolean condition, String message) {
        checkState(condition, message);
    }

    public static void assertFalse(boolean condition, String message) {
        checkState(!condition, message);
    }

    public static void isFalse(boolean condition, String message) {
        checkState(!condition, message);
    }

    /**
     * Inverted: passes only when the condition is false, so failIf(size < 0, msg) throws for size
     * -1.
     */
    public static void failIf(boolean condition, String message) {
        checkState(!condition, message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkEqual(Object actual, Object expected, String message) {
        // The full message is built even when the check passes. With message "Bad id.", expected 3
        // and actual 4 it reads "Bad id. Expected 3 but was 4"; two nulls pass.
        checkState(Objects.equals(actual, expected), message + " Expected " + expected + " but was " + actual);
    }

    public static void checkEquals(Object actual, Object expected, String message) {
        checkEqual(actual, expected, message);
    }

    public static void requireEqual(Object actual, Object expected, String message) {
        checkEqual(actual, expected, message);
    }

    /**
     * The only check here that does not throw itself; the message goes to the shared Log instance.
     */
    public static void warn(String message) {
        Log.getInstance().warn(message);
    }
}
