/*
 * Forwards player lists to a PlayersView. During construction it first pushes the provider's
 * current list, so the view is correct before any change arrives.
 */
package app.view2;

import java.util.List;

public class PlayersUpdater implements PlayersListener {
	private final ViewsProvider provider;
	private final PlayersView view;
	
	public PlayersUpdater(final ViewsProvider provider, final PlayersView view) {
		this.provider = provider;
		this.view = view;
		this.initialize();
	}

	@Override
	public void onPlayersChanged(final List players) {
		this.view.onPlayersChanged(players);
	}
	
	private void initialize() {
		final List players = this.provider.getViews();
		this.view.onPlayersChanged(players);
	}
}
