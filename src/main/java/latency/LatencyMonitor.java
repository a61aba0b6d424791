/*
 * Turns round-trip events into latency levels. On each ROUND_TRIP event it reads the connection's
 * current TimeLimit, maps its timeout with levelFor, and reports the level to the listener from
 * setLevelListener, which must be set before the first such event.
 */
package latency;

import app.events2.ClientEvent2;
import app.events2.ClientEventType;
import app.table.HasAmountSource;
import app.timeout.TimeLimit;

public class LatencyMonitor implements LatencyListener {
    private HasAmountSource connection;
    private long lowThreshold;
    private long midThreshold;
    private long highThreshold;
    private LevelListener levelListener;

    /**
     * Arguments come highest first, unlike the field order, and levelFor relies on high >= mid >=
     * low.
     */
    public LatencyMonitor(HasAmountSource connection, long highThreshold, long midThreshold, long lowThreshold) {
        this.connection = connection;
        this.lowThreshold = lowThreshold;
        this.midThreshold = midThreshold;
        this.highThreshold = highThreshold;
    }

    // 0 at or above the high threshold, down to 3 below the low threshold
    private int levelFor(long timeout) {
        if(timeout >= highThreshold) return 0;
        // With high 300, mid 200 and low 100, a timeout of 250 fails the first test and passes
        // this one, giving 1; a timeout of 50 falls through to 3.
        if(timeout >= midThreshold) return 1;
        if(timeout >= lowThreshold) return 2;
        return 3;
    }

    @Override
    public void setLevelListener(LevelListener l) {
        this.levelListener = l;
    }

    @Override
    public void onClientEvent(ClientEvent2 event) {
        if(event.getType() == ClientEventType.ROUND_TRIP) {
            TimeLimit timeout = connection.getAmountSource();
            // An unlimited limit has no timeout to compare, so it is reported as level 0.
            if(timeout.isUnlimited()) {
                levelListener.onLevel(0);
                return;
            }

            int l = levelFor(timeout.getTimeout());
            levelListener.onLevel(l);
        }
    }
}
