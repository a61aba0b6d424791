/*
 * Sorts games so those whose id list contains a given filter id come before those that do not, and
 * breaks ties inside each group by stake order. doCompare casts both objects to GameStrategy and
 * delegates to compareActiveFirst.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.game.rules.FilterUtils;

import app.job.GameComparator;

public class ActiveFilterComparator extends GameComparator {
    private StakeOrderComparator activeComparator = new StakeOrderComparator();
    private StakeOrderComparator unfilteredComparator = new StakeOrderComparator();
    private int filterValue;

    public ActiveFilterComparator(int filterValue) {
        // Only the comparator for non-matching games is set ascending here; the one for matching
        // games keeps its default setting.
        unfilteredComparator.setAscending(true);
        this.filterValue = filterValue;
    }

    public int compareActiveFirst(GameStrategy g1, GameStrategy g2) {
        boolean c1 = FilterUtils.containsId(filterValue, g1.getGameIds());
        boolean c2 = FilterUtils.containsId(filterValue, g2.getGameIds());
        // Example: g1 matches and g2 does not, so -1 places g1 first; the reverse case gives 1.
        if (c1 && !c2) return -1;
        if (!c1 && c2) return 1;
        if (c1 && c2) {
            return activeComparator.compare(g1, g2);
        }
        return unfilteredComparator.compare(g1, g2);
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareActiveFirst(g1, g2);
    }
}
