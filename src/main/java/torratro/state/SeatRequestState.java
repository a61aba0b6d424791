package torratro.state;

import app.game.rules.GameOption;

import app.table.LoadingInfo;

import app.events2.BackgroundLoadingListener;

import torratro.TorraTro;

public class SeatRequestState extends BaseTorraTroState {

	@Override
	public TorraTroHandler onSeatsRequested(TorraTro seat, GameOption[] games, BackgroundLoadingListener lmInfo) {
		seat.startTorraTro(games);
		LoadingInfo wmInfo = seat.getWindowManager();
		TorraTroHandler state;

		if (!wmInfo.isDone()) {
			seat.attachTableWindow(wmInfo, lmInfo);
			state = new BackgroundLoadingState();
		} else {
			state = advanceState(seat);
		}

		return state;
	}
}
