/*
 * Range matcher that ignores both positions, null included, and always returns true.
 */
package app.ranking;

import app.game.rules.RangeMatcher;

public class AcceptAllFilter implements RangeMatcher {
    @Override
    public boolean matches(Integer pos1, Integer pos2) {
        return true;
    }
}
