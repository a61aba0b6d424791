/*
 * Values that a HandEvaluatorEvent can carry as its type.
 */
package app.events2;

public enum HandEvaluatorType {
    HAND_EVAL_HIGH,
    HAND_EVAL_LO,
    TABLE_NUMBER
}
