/*
 * Presenter that listens to table, seat, hand, client, notes, settings and seat-mapper events and
 * turns them into calls on the view, converting model SeatIds to view seat indexes with
 * convertSeat. The constructor registers every listener and unregisterListeners removes the same
 * set, which TableEventAdapter calls when the table closes. Stack changes reach the view at once
 * unless the showdown flag is set; then they wait in a per-seat FIFO queue and onSeatChanged
 * releases one at a time. Resets and full refreshes rebuild the queues, discarding held stacks
 * before pushing current values.
 */
package app.seatview;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import app.errors.ValidationException;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.events2.TableEvent;
import app.events2.TableEventListener;
import app.events2.TableEventType;
import app.logging.Log;
import app.notes.task.Config;
import app.notes.task.NoteEvent;
import app.notes.task.NoteEventType;
import app.notes.task.NoteListener;
import seating.SeatId;
import app.evrerio.RotationListener;
import app.evrerio.EvreRioTracker;
import app.table.Player;
import app.table.PlayerInfo;
import app.table.Seat;
import app.table.TalmeTorRepository;
import app.table.Table;
import app.tournament.TournamentActionListener;
import credits.Credits;
import poker.CardList;
import table.TableContext;
import tablemodel.SeatViewContext;
import tablemodel.StateListener;
import tablemodel.ViewSeatIndex;

public class TablePresenter2 extends SeatViewContext implements NoteListener,
		SeatEventListener, TableEventListener, HandEventListener, ClientStatusListener, StateListener,
		RotationListener {

	private final app.seatview.SeatEventListener view;
	private final PlayerInfo localPlayer;
	private final TalmeTorRepository notes;
	private final Config seats;
	/**
	 * Set by TableEventAdapter when the phase becomes SHOWDOWN and cleared by onReset or
	 * onCleared; while true, sendOrQueue holds stacks instead of showing them.
	 */
	boolean showdown;
	/**
	 * Maps each ViewSeatIndex to a FIFO queue of held Credits stacks. initQueues replaces every
	 * queue, which drops any held entries.
	 */
	private Map queues;
	private final TournamentActionListener gameListener;

	public TablePresenter2(app.seatview.SeatEventListener view, TableContext context, EvreRioTracker rotationTracker) {
		super(context, rotationTracker);
		this.view = view;
		localPlayer = context.getPlayerInfo();
		notes = context.getTalmeTorRepository();
		seats = context.getSettings();
		// The adapter is created before registerListeners, which adds it to the table as a game
		// listener.
		gameListener = new TableEventAdapter(this);
		setHandModel(context.getService());
		registerListeners();
		showdown = false;
		// The map must exist before initQueues, which puts one queue into it per seat.
		queues = new HashMap();
		initQueues();
	}

	private void registerListeners() {
		Table table = getHand();
		table.addTableListener(this);
		// Adds a listener to the seat of each SeatId constant; unregisterListeners walks the same
		// values so each add has a matching remove.
		SeatId[] seats = SeatId.values();
		for (SeatId seat : seats) {
			table.getSeat(seat).addSeatEventListener(this);
		}
		table.getHandContext().addListener(this);
		this.seats.addListener(this);
		getSeatMapper().addListener(this);
		table.addGameListener(gameListener);
		notes.addListener(this);
	}

	/**
	 * Must mirror registerListeners call for call, or the presenter keeps receiving events from a
	 * closed table.
	 */
	public void unregisterListeners() {
		Table table = getHand();
		table.removeTableListener(this);
		SeatId[] seats = SeatId.values();
		for (SeatId seat : seats) {
			table.getSeat(seat).removeSeatEventListener(this);
		}
		table.getHandContext().removeListener(this);
		this.seats.removeListener(this);
		getSeatMapper().removeListener(this);
		table.removeGameListener(gameListener);
		notes.removeListener(this);
	}

	public void onNotesChanged() {
		refreshAllSeats();
	}

	@Override
	public void onNoteEvent(NoteEvent event) {
		// A ValidationException from the lookups below is logged and swallowed, so the notes
		// source never sees it.
		try {
			NoteEventType type = event.getType();
			if (type == NoteEventType.PLAYER_NOTE_CHANGED) {
				String nickname = event.getNote().getPlayerId();
				Table table = getHand();
				// Scans seat indexes 0 to 9 and stops at the first nickname match, so if two seats
				// share a nickname only the first gets the note.
				for (int i = 0; i < 10; i++) {
					SeatId seat = SeatId.fromIndex(i);
					if (table.getSeat(seat).getPlayer().getNickname().equals(nickname)) {
						view.setSeatNote(convertSeat(seat), nickname);
						break;
					}
				}
			} else if (type == NoteEventType.PLAYER_NOTES_AVAILABLE || type == NoteEventType.PLAYER_NOTES_UNAVAILABLE) {
				Table table = getHand();
				// When notes become available or unavailable, every seat in the hand has its note
				// state resent.
				for (SeatId seat : (java.util.List<SeatId>) table.getSeatsInHand()) {
					String nickname = table.getSeat(seat).getPlayer().getNickname();
					view.setSeatNote(convertSeat(seat), nickname);
				}
			}
		} catch (ValidationException e) {
			Log.getInstance().info("Should never come here. Listener error regarding player note.");
		}
	}

	public int classificationOf(String nickname) {
		return seats.findSeat(nickname).getIndex();
	}

	public boolean isLocalPlayer(String nickname) {
		return localPlayer.getLabel().equals(nickname);
	}

	public boolean hasNote(String nickname) {
		return notes.hasPlayer(nickname);
	}

	public boolean isNoteAvailable(String player) {
		return seats.isAvailable(player);
	}

	public boolean isNoteDisplayed(String player) {
		return seats.isDisplayed(player);
	}

	public boolean hasNotes() {
		return seats.hasNotes();
	}

	@Override
	public void onSeatEvent(SeatEvent event) {
		SeatEventType type = event.getType();
		// The seat is read from the current hand rather than from the event, so each case shows
		// the model's present values.
		Seat seat = getHand().getSeat(event.getContext());
		Player player = seat.getPlayer();
		ViewSeatIndex seatState = convertSeat(event.getContext());

		switch (type) {
		case SEAT_STATE_CHANGED:
			// A seat counts as active when it is either occupied or taken.
			view.setSeatActive(seatState, seat.getState().isOccupied() || seat.getState().isTaken());
			break;
		case SEAT_PLAYER_NICKNAME:
			view.setSeatText(seatState, player.getNickname());
			break;
		case SEAT_PLAYER_STACK:
			// Goes through sendOrQueue, so during a showdown this stack may be held instead of
			// shown.
			sendOrQueue(seatState, player.getStack());
			break;
		case SEAT_PLAYER_AWAY:
			view.setSeatAway(seatState, player.isAway());
			break;
		case SEAT_PLAYER_SITTING_OUT:
			view.setSeatSittingOut(seatState, player.isSittingOut());
			break;
		case SEAT_PLAYER_ACTIVITY_DECISION_TIME:
			view.showTimer(seatState, player.getActivityDecisionTime());
			break;
		case SEAT_PLAYER_TURN_TO_ACT:
			view.activateSeat(seatState);
			break;
		case SEAT_PLAYER_CHANGED:
			// Clearing first wipes the previous occupant's display before each field is set again
			// from the new player.
			view.clearSeat(seatState);
			view.setSeatText(seatState, player.getNickname());
			// Written directly, bypassing the showdown queue, so a new player's stack shows even
			// during a showdown.
			view.setSeatStack(seatState, player.getStack());
			view.setSeatAway(seatState, player.isAway());
			view.setSeatSittingOut(seatState, player.isSittingOut());
			view.showTimer(seatState, player.getActivityDecisionTime());
			view.requestAvatar(seatState, player.getId());
			break;
		default:
			break;
		}
	}

	@Override
	public void onTableEvent(TableEvent event) {
		if (event.getType() == TableEventType.PLAYER_ADDED) {
			// Highlight the seat of the player who was added
			for (SeatId seat : (java.util.List<SeatId>) getHand().getStacks()) {
				// No break here, so every seat whose nickname equals the event message is
				// highlighted.
				if (getHand().getSeat(seat).getPlayer().getNickname().equals(event.getMessage())) {
					view.setSeatHighlight(convertSeat(seat));
				}
			}
		}
	}

	@Override
	public void onClientStatus(ClientEvent event) {
		if (event.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
			// The seat is focused only when the variant enables a default seat and the context's
			// seat index is not UNDEFINED.
			if (getHand().getVariant().isDefaultSeatEnabled()) {
				SeatId seat = getHand().getHandContext().getSeatIndex();
				if (!seat.equals(SeatId.UNDEFINED)) {
					view.focusSeat(convertSeat(seat));
				}
			}
		} else if (event.getType() == ClientStatusType.DISCONNECTED) {
			view.clearAllSeats();
		}
	}

	@Override
	public void onHandEvent(HandEvent event) {
		// These three events deactivate all seats, HAND_COMPLETE resets them, and a table move
		// redraws everything.
		if (event.getType() == HandEventType.ALL_IN_SEQUENCE_IN_PROGRESS
				|| event.getType() == HandEventType.COMMUNITY_CARDS_CHANGED
				|| event.getType() == HandEventType.HAND_FINISHED) {
			view.setAllSeatsInactive();
		} else if (event.getType() == HandEventType.HAND_COMPLETE) {
			view.resetAllSeats();
		} else if (HandEventType.PLAYER_MOVED_TABLE.equals(event.getType())) {
			refreshAllSeats();
		}
	}

	private void refreshAllSeats() {
		// Queues are rebuilt first, dropping held stacks; then each seat replays a state change
		// followed by a player change. For example, a seat holding two queued stacks loses both,
		// and the replayed SEAT_PLAYER_CHANGED writes the player's current stack instead.
		initQueues();
		for (SeatId seat : SeatId.all()) {
			onSeatEvent(new SeatEvent(seat, SeatEventType.SEAT_STATE_CHANGED));
			onSeatEvent(new SeatEvent(seat, SeatEventType.SEAT_PLAYER_CHANGED));
		}
	}

	@Override
	public void onStatesChanged(CardList board) {
	}

	@Override
	public void onStateUpdated(SeatId seat, Credits stack, int pot, Credits bet) {

	}

	@Override
	public void onSeatChanged(SeatId seat) {
		ViewSeatIndex seatState = convertSeat(seat);
		// Releases only the oldest held stack per call: with a queue of A then B, the first call
		// shows A, the second B, and a third does nothing.
		Queue queue = (Queue) queues.get(seatState);
		if (!queue.isEmpty()) {
			Credits stack = (Credits) queue.poll();
			view.setSeatStack(seatState, stack);
		}
	}

	@Override
	public void onCleared() {
		// The flag is cleared before resetState so stacks arriving afterwards go straight to the
		// view.
		showdown = false;
		resetState();
	}

	private void resetState() {
		// Held stacks are discarded before current stacks are pushed, so the view ends on the
		// model's present values.
		initQueues();
		sendSeatStacks();
	}

	private void initQueues() {
		SeatId[] array = SeatId.values();
		for (SeatId seat : array) {
			// Keys are the view indexes returned by convertSeat; refreshAllSeats, including on
			// rotation change, rebuilds them.
			createQueue(convertSeat(seat));
		}
	}

	private void createQueue(ViewSeatIndex seat) {
		// A fresh queue replaces any existing queue under the same key, discarding its entries.
		Queue queue = new LinkedList();
		queues.put(seat, queue);
	}

	private void sendOrQueue(ViewSeatIndex seat, Credits stack) {
		// The decision point for stack updates: shown immediately outside a showdown, held per
		// seat during one.
		if (!showdown) {
			// Immediate update
			view.setSeatStack(seat, stack);
		} else {
			// Hold the update while the showdown is in progress
			Queue queue = (Queue) queues.get(seat);
			// Held stacks are later drained in arrival order by onSeatChanged.
			queue.add(stack);
		}
	}

	/**
	 * Pushes each player's stack straight to the view, bypassing the queues; package access lets
	 * TableEventAdapter call it on reset.
	 */
	final void sendSeatStacks() {
		for (Player player : (java.util.List<Player>) getHand().getPlayers()) {
			view.setSeatStack(convertSeat(player.getSeat().getSeatNumber()), player.getStack());
		}
	}

	/**
	 * Returns true if the player at the given seat is the local player
	 */
	public boolean isLocalSeat(ViewSeatIndex seat) {
		// Maps the view index back to a SeatId, then compares that seat's nickname with the local
		// player's label.
		SeatId seatIndex = getSeat(seat.getIndex());
		return isLocalPlayer(getHand().getSeat(seatIndex).getPlayer().getNickname());
	}

	@Override
	public void onRotationChanged() {
		// A rotation change rebuilds the queues and redraws every seat.
		refreshAllSeats();
	}
}
