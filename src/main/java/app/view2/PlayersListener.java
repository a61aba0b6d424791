/*
 * Callback that receives an updated list of players.
 */
package app.view2;

import java.util.List;

public interface PlayersListener {
	void onPlayersChanged(final List players);
}
