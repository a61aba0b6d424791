package app.game.rules;

/**
 * A test on a table's player-count range (minimum and maximum seats).
 */
public interface RangeMatcher {
    boolean matches(Integer playerCountMin, Integer playerCountMax);
}
