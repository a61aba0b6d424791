/*
 * Casts both objects to Player and orders them by nickname with case ignored, so "alice" and
 * "Alice" compare as 0.
 */
package app.job;

import app.table.Player;

/**
 * Compares players by nickname, ignoring case.
 */
public class NameComparator extends BaseComparator {
    public int compareNames(Player p1, Player p2) {
        return p1.getNickname().compareToIgnoreCase(p2.getNickname());
    }

    @Override
    public int compareObjects(Object o1, Object o2) {
        return compareNames((Player) o1, (Player) o2);
    }
}
