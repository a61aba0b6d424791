/*
 * Supplies a single int value on request through getValue.
 */
package app.client2;

public interface IntValueSource {
    int getValue();
}
