/*
 * Receives parsed state and announce results from TalmeTorPacketListener, on the Swing event
 * thread.
 */
package talmetor;

import java.util.List;
import java.util.Map;

interface TalmeTorCallback {
    void onPlayerState(Map players);

    void onGamesState(List cashgames, List tournaments);

    void onAnnounce(String player);
}
