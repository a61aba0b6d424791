/*
 * A component holder that reacts to a changed player list.
 */
package app.view2;

import java.util.List;

import app.view.ComponentHolder;

public interface PlayersView extends ComponentHolder {
	void onPlayersChanged(final List players);
}
