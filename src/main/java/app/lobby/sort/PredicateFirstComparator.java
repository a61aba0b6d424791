/*
 * Places games whose table matches a TablePredicate before those whose table does not. doCompare
 * casts both arguments to GameStrategy and delegates to comparePredicateFirst.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

import app.job.SessionId;

import lobby2.TablePredicate;

public class PredicateFirstComparator extends GameComparator {
    private final TablePredicate predicate;

    public PredicateFirstComparator(TablePredicate predicate) {
        this.predicate = predicate;
    }

    public int comparePredicateFirst(GameStrategy g1, GameStrategy g2) {
        // Each table id is wrapped in a SessionId because the predicate tests session ids, not
        // games.
        SessionId sessionId1 = SessionId.forTable(g1.getTableId());
        boolean c1 = predicate.matches(sessionId1);
        SessionId sessionId2 = SessionId.forTable(g2.getTableId());
        boolean c2 = predicate.matches(sessionId2);
        // Two matches or two misses return 0, leaving their relative order to the sort.
        if (c1 == c2) {
            return 0;
        } else if (c1 && !c2) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return comparePredicateFirst(g1, g2);
    }
}
