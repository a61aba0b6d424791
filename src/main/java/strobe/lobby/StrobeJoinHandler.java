/*
 * On each row update, takes the row's game id and monetary type and hands the execution blocker a
 * JoinGameTask along with that monetary type.
 */
package strobe.lobby;

import app.block.ExecutionBlocker;
import credits.MonetaryType;
import listener2.TableUpdateListener;
import app.logging.Log;
import app.reservation.BuyInSession;
import app.game.model.GameStrategy;

public class StrobeJoinHandler implements TableUpdateListener {
	private ExecutionBlocker joinService;
	final BuyInSession lobbyModel;

	public StrobeJoinHandler(ExecutionBlocker joinService, BuyInSession lobbyModel) {
		this.joinService = joinService;
		this.lobbyModel = lobbyModel;
	}

	@Override
	public void onUpdate(GameStrategy row) {
		long gameId = row.getKey().getId();
		MonetaryType monetaryType = row.getMonetaryType();
		// A null monetary type is only logged; the task is still submitted with null.
		if (monetaryType == null) {
			Log.getInstance().debug(this, "Monetary type was null when clicking Join button in Strobe.");
		}
		joinService.tryExecute(new JoinGameTask(this, gameId), monetaryType);
	}
}
