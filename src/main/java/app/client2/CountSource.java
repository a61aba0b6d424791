/*
 * Supplies an operator id as an int to whatever reads it.
 */
package app.client2;

public interface CountSource {
    int getOperatorId();
}
