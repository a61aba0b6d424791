/*
 * Starting state: a seat request starts the search for the given games, then either attaches the
 * listener and waits for background loading or selects a table at once.
 */
package torratro.state;

import app.game.rules.GameOption;

import app.table.LoadingInfo;

import app.events2.BackgroundLoadingListener;

import torratro.TorraTro;

public class SeatRequestState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onSeatsRequested(TorraTro seat, GameOption[] games, BackgroundLoadingListener loadingListener) {
		seat.startTorraTro(games);
		LoadingInfo loadingInfo = seat.getLoadingInfo();
		TorraTroHandler state;

		if (!loadingInfo.isDone()) {
			seat.attachLoadingListener(loadingInfo, loadingListener);
			state = new BackgroundLoadingState();
		} else {
			state = advanceState(seat);
		}

		return state;
	}
}
