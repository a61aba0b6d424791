/*
 * Contract for the seating states. Each event method takes the seat and returns the handler for
 * the next event, which may be the same object, so the caller has to keep the returned value.
 * isFinished reports whether seating is complete.
 */
package torratro.state;

import app.game.rules.GameOption;

import app.table.Table;
import app.table.LobbyManager;

import app.events2.BackgroundLoadingEvent;
import app.events2.BackgroundLoadingListener;
import app.events2.ListEvent;

import app.job.SessionId;

import torratro.TorraTro;

import results.SeatResult;

public interface TorraTroHandler {

	/**
	 * The listener is attached only when loading is still running.
	 */
	TorraTroHandler onSeatsRequested(TorraTro seat, GameOption[] games, BackgroundLoadingListener loadingInfo);

	TorraTroHandler onLobbyLeft(TorraTro seat);

	TorraTroHandler onTableSelected(TorraTro seat, SessionId id);

	boolean isFinished(TorraTro seat);

	TorraTroHandler onJoinResponse(TorraTro seat, Table table);

	TorraTroHandler onReserveSeatResponse(TorraTro seat, SeatResult result, Table table);

	TorraTroHandler onConnectFailed(TorraTro seat, SessionId id);

	TorraTroHandler onReset(TorraTro seat);

	TorraTroHandler onLoadingProgress(TorraTro seat, BackgroundLoadingEvent event);

	TorraTroHandler onLobbyData(TorraTro seat, ListEvent data);

	TorraTroHandler onTableEvent(TorraTro seat, LobbyManager manager);

	TorraTroHandler onTableRemoved(TorraTro seat, LobbyManager manager);

}
