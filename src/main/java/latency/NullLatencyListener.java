/*
 * A LatencyListener that ignores every client event and every level listener, so it never reports
 * a level.
 */
package latency;

import app.events2.ClientEvent2;

public class NullLatencyListener implements LatencyListener {
    @Override
    public void onClientEvent(ClientEvent2 event) {
    }

    @Override
    public void setLevelListener(LevelListener l) {
    }
}
