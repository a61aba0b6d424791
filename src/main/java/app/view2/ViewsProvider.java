/*
 * Supplies a list, which PlayersUpdater passes on as the players.
 */
package app.view2;

import java.util.List;

public interface ViewsProvider {
	List getViews();
}
