/*
 * Kinds of change that RebuyInfo announces to its RebuyListener callbacks.
 */
package poker.game;

public enum RebuyEventType {
    PERIOD_STARTED,
    PERIOD_ENDED,
    REBUY_IS_UPCOMING,
    REBUY_TIME_LEFT,
    PERFORMED_NUMBER
}
