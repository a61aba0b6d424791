/*
 * Orders games by start time, earliest first, and treats starts within the same minute as equal.
 * doCompare casts both arguments and delegates to compareTimeStamps.
 */
package app.lobby.sort;

import app.game.model.GameStrategy;

import app.job.GameComparator;

import clock.Instant;

public class TimeStampComparator extends GameComparator {

    public int compareTimeStamps(GameStrategy g1, GameStrategy g2) {
        Instant item1 = g1.getStartTime();
        Instant item2 = g2.getStartTime();
        // Compare at minute resolution
        item1 = item1.truncateToMinute();
        // Example: 12:00:10 and 12:00:50 both truncate to 12:00 and compare 0, while 12:01:05
        // sorts after them.
        item2 = item2.truncateToMinute();
        if (item1.getMillis() == item2.getMillis()) return 0;
        if (item1.getMillis() < item2.getMillis()) return -1;
        return 1;
    }

    @Override
    public int doCompare(Object o1, Object o2) {
        GameStrategy g1 = (GameStrategy) o1;
        GameStrategy g2 = (GameStrategy) o2;
        return compareTimeStamps(g1, g2);
    }
}
