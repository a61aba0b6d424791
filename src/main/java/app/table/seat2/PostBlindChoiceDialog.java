/*
 * Offers a player who owes a penalty blind three choices: post it, wait for the big blind, or sit
 * out. refreshChoice decides visibility from the hand context and runs on controller notification,
 * seat changes and seat state changes. The player's seat is tracked so its seat listener can be
 * moved and later removed. A press goes through BlindChoiceParser and reports the choice to the
 * table listener. SeatDialogAction is attached as a table observer.
 */
package app.table.seat2;

import app.dialog2.DialogTexts;
import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.focus.FocusHandler;
import app.table.ClientInfo;
import app.table.Table;
import app.table5.TableView;
import app.view.PanelLayer;
import app.view.StringListener;
import credits.Credits;
import observer.TableObserver;
import seating.SeatId;
import poker.game.BlindType;
import poker.game.GameTableListener;
import table.TableContext;

public class PostBlindChoiceDialog extends PanelLayer implements SeatEventListener, ClientStatusListener, StringListener {
	private DialogView panel;
	private GameTableListener table;
	TableContext session;
	private TableView callback;
	private DialogTexts messages;
	/**
	 * Focus handler whose interest for the table session is removed when a choice is made.
	 */
	FocusHandler resultSink;
	private TableObserver actionListener;
	/**
	 * Null until the first seat-index event, so unregisterListeners checks it first.
	 */
	private SeatId currentSeat;

	public PostBlindChoiceDialog(SeatLayout layout, GameTableListener table, TableContext session, TableView callback,
			FocusHandler resultSink) {
		super(true, ZORDER_40, session.getMessageFormatter());
		this.table = table;
		this.session = session;
		this.callback = callback;
		this.resultSink = resultSink;
		this.actionListener = new SeatDialogAction(this);
		this.panel = new DialogView(this, session.getComponentFactory());
		panel.applyLayout(layout);
		setLayer(panel);
		panel.setTitle("");
		panel.setMessage("");
		this.messages = new DialogTexts(session.getMessageFormatter());
		panel.setLeftButtonText(messages.getPostBlindCaption());
		panel.setLeftButtonVisible(true);
		panel.setRightButtonText(messages.getSitOutCaption());
		panel.setRightButtonVisible(true);
		panel.setCenterButtonText(messages.getWaitForBigBlindCaption());
		// The center button is what accept maps to waiting for the big blind.
		panel.enableCenterButton();
		registerListeners();
	}

	private void registerListeners() {
		Table session = getSession();
		session.getHandContext().addListener(this);
		session.addObserver(actionListener);
	}

	private void unregisterListeners() {
		Table session = this.session.getTable();
		session.getHandContext().removeListener(this);
		session.removeObserver(actionListener);
		if (currentSeat != null && currentSeat.isPresent()) {
			session.getSeat(currentSeat).removeSeatEventListener(this);
		}
	}

	private Table getSession() {
		return session.getTable();
	}

	@Override
	public void notifyController() {
		super.notifyController();
		refreshChoice();
	}

	@Override
	public void dispose() {
		unregisterListeners();
	}

	@Override
	public boolean isShown() {
		return panel.getView().isVisible();
	}

	@Override
	public void onSeatEvent(SeatEvent e) {
		if (e.getType() == SeatEventType.SEAT_STATE_CHANGED) {
			refreshChoice();
		}
	}

	@Override
	public void onClientStatus(ClientEvent e) {
		if (e.getType() == ClientStatusType.PLAYER_AWAY || e.getType() == ClientStatusType.PLAYER_SITTING_OUT) {
			// Away and sitting-out events deactivate the dialog without removing the focus
			// interest.
			setActive(false);
		} else if (e.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
			// Index 0 holds the previous seat and index 1 the new one.
			updateSeats((SeatId) e.getArgs()[0], (SeatId) e.getArgs()[1]);
			refreshChoice();
		}
	}

	/**
	 * The new seat gains the listener and the old seat loses it; a seat that is not present is
	 * skipped, and the stored seat becomes the new id even when absent.
	 */
	private void updateSeats(SeatId was, SeatId now) {
		if (now.isPresent()) {
			getSession().getSeat(now).addSeatEventListener(this);
		}
		if (was.isPresent()) {
			getSession().getSeat(was).removeSeatEventListener(this);
		}
		currentSeat = now;
	}

	/**
	 * The prompt needs all of these: connected, not sitting out, not away, a non-zero blind amount
	 * and a penalty blind type. Unlike the auto-post dialog, it ignores whether a hand is in play
	 * or the client has a seat. For example, a connected player who owes a non-zero penalty blind
	 * sees it; with a zero amount it closes.
	 */
	protected void refreshChoice() {
		ClientInfo clientInfo = getSession().getHandContext();
		BlindType nextBlind = clientInfo.getBlindType();
		Credits blindAmt = clientInfo.getBlindAmount();
		boolean isReady = clientInfo.isConnected() && !clientInfo.isSittingOut() && !clientInfo.isPlayerAway()
				&& !blindAmt.isZero() && nextBlind.isPenalty();
		setActive(isReady);
		if (isReady) {
			showChoice(nextBlind, blindAmt);
		}
	}

	/**
	 * Hides the table view's dialog before writing the penalty text with the formatted amount.
	 */
	protected void showChoice(BlindType nextBlind, Credits blindAmt) {
		callback.hideDialog();
		String amt = blindAmt.format();
		String text = messages.getPenaltyText(amt, nextBlind);
		panel.setMessage(text);
	}

	boolean canPostBlind(BlindType blindType) {
		return blindType.isPenalty();
	}

	@Override
	public void accept(String actionId) {
		BlindChoice choice = BlindChoiceParser.parseChoice(actionId);
		applyChoice(choice);
	}

	private void applyChoice(BlindChoice choice) {
		// Order: close, report the post flag (true only for POST_BLIND), then remove the focus
		// interest.
		setActive(false);
		Table session = this.session.getTable();
		table.onPlayerDisconnectChanged(session, choice.isPostBlind());
		resultSink.removeInterest(session.getSessionId());
		// Waiting for the big blind also calls waitForBigBlind with true.
		if (BlindChoice.WAIT_FOR_BIG_BLIND.equals(choice)) {
			table.waitForBigBlind(session, true);
		}
	}
}
