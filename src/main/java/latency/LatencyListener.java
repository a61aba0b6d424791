/*
 * A client event listener that can be given a LevelListener to report latency levels to.
 */
package latency;

import app.events2.ClientEventListener;

public interface LatencyListener extends ClientEventListener {
    void setLevelListener(LevelListener levelListener);
}
