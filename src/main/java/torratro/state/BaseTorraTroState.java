/*
 * Default behaviour for every seating state. Leaving the lobby resets the seat, and a reset
 * reports that no table was found; both then return a fresh SeatRequestState. Every other event is
 * only logged as unhandled and returns the same state, and isFinished answers false. Subclasses
 * override just the events they expect and use advanceState to move on, which builds a table
 * selector and then either joins the selected table or waits for lobby data.
 */
package torratro.state;

import app.logging.Log;

import app.game.rules.GameOption;

import app.job.SessionId;

import app.table.Table;
import app.table.LobbyManager;

import app.events2.BackgroundLoadingEvent;
import app.events2.BackgroundLoadingListener;
import app.events2.ListEvent;

import torratro.TorraTro;

import results.SeatResult;

public class BaseTorraTroState implements TorraTroHandler {
	private Log logger = Log.getInstance();

	@Override
	public TorraTroHandler onLobbyLeft(TorraTro seat) {
		seat.reset();

		return new SeatRequestState();
	}

	@Override
	public TorraTroHandler onReset(TorraTro seat) {
		seat.reportNoTableFound();

		return new SeatRequestState();
	}

	@Override
	public TorraTroHandler onSeatsRequested(TorraTro seat, GameOption[] games, BackgroundLoadingListener loadingInfo) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onTableSelected(TorraTro seat, SessionId id) {
		rejectUnhandled();
		return this;
	}

	@Override
	public boolean isFinished(TorraTro seat) {
		rejectUnhandled();
		return false;
	}

	@Override
	public TorraTroHandler onJoinResponse(TorraTro seat, Table table) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onReserveSeatResponse(TorraTro seat, SeatResult seatResponseStatus, Table table) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onConnectFailed(TorraTro seat, SessionId id) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onLoadingProgress(TorraTro seat, BackgroundLoadingEvent event) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onLobbyData(TorraTro seat, ListEvent data) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onTableEvent(TorraTro seat, LobbyManager manager) {
		rejectUnhandled();
		return this;
	}

	@Override
	public TorraTroHandler onTableRemoved(TorraTro seat, LobbyManager manager) {
		rejectUnhandled();
		return this;
	}

	/**
	 * Shared next step after loading completes, after fresh lobby data, after a failed connect and
	 * after a recoverable reservation error; the selector is created before hasSelection is asked.
	 */
	protected TorraTroHandler advanceState(TorraTro seat) {
		seat.createTableSelector();
		BaseTorraTroState state;

		if (seat.hasSelection()) {
			seat.joinTable();
			state = new TableJoiningState();
		} else {
			state = new LobbyWaitState();
		}

		return state;
	}

	/**
	 * Callers return this afterwards, so an unexpected event changes nothing.
	 */
	private void rejectUnhandled() {
		logger.debug(this, "Current state " + getClass() + " does handle this action.");
	}

	public void log(String message) {
		logger.debug(this, "QS: " + message);
	}

}
