/*
 * Matches a player range only when both its minimum and its maximum equal the fixed count. For
 * example, with a count of 6, (6, 6) matches and (5, 6) does not.
 */
package app.game.rules;

public class ExactPlayerCountPredicate implements RangeMatcher {
    private final int count;

    public ExactPlayerCountPredicate(final int count) {
        this.count = count;
    }

    public boolean matches(final Integer playerCountMin, final Integer playerCountMax) {
        return this.count == playerCountMin && this.count == playerCountMax;
    }

    public String toString() {
        return String.format("ExactPredicate<%s>", this.count);
    }
}
