/*
 * Prompts the seated client to post a regular blind or sit out, showing the amount from the hand
 * context. refreshState recomputes visibility on controller notification, seat changes and seat
 * state changes. AutoPostBlindActionListener opens the dialog when a blind timer starts.
 * AutoPostBlindStateListener, away or sitting-out events, or a button press close it through
 * onResult. The dialog keeps the client's current SeatId so the seat listener can be moved when
 * the seat changes and removed on dispose.
 */
package app.table.seat2;

import app.dialog2.DialogTexts;
import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.events2.ClientStatusType;
import app.focus.FocusHandler;
import app.job.SessionId;
import app.messages.LocalizationKey;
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

public class AutoPostBlindDialog extends PanelLayer implements SeatEventListener, ClientStatusListener, StringListener {
	private DialogView panel;
	private GameTableListener table;
	TableContext session;
	/**
	 * Focus handler that receives the timed interests from AutoPostBlindActionListener; onResult
	 * removes them.
	 */
	final FocusHandler callback;
	/**
	 * Table view used to hide other dialogs and to show info messages.
	 */
	private TableView resultSink;
	private DialogTexts messages4;
	private AutoPostBlindStateListener stateListener;
	private TableObserver actionListener;
	/**
	 * The seat whose events this dialog hears; it stays null until the first seat-index event.
	 */
	private SeatId seat;

	public AutoPostBlindDialog(SeatLayout layout, GameTableListener table, TableContext session, TableView resultSink,
			FocusHandler callback) {
		super(true, ZORDER_40, session.getMessageFormatter());
		this.table = table;
		this.session = session;
		this.resultSink = resultSink;
		this.callback = callback;
		this.messages4 = new DialogTexts(session.getMessageFormatter());
		this.stateListener = new AutoPostBlindStateListener(this);
		this.actionListener = new AutoPostBlindActionListener(this);
		this.panel = new DialogView(this, session.getComponentFactory());
		panel.applyLayout(layout);
		setLayer(panel);
		panel.setTitle("");
		panel.setMessage("");
		String postMsg = messages4.getPostBlindCaption();
		String sitOutMsg = messages4.getSitOutCaption();
		panel.setLeftButtonText(postMsg);
		panel.setLeftButtonVisible(true);
		panel.setRightButtonText(sitOutMsg);
		panel.setRightButtonVisible(true);
		registerListeners();
	}

	private void registerListeners() {
		Table session = this.session.getTable();
		session.getHandContext().addListener(this);
		session.addGameListener(stateListener);
		session.addObserver(actionListener);
	}

	private void unregisterListeners() {
		Table session = this.session.getTable();
		session.getHandContext().removeListener(this);
		session.removeGameListener(stateListener);
		session.removeObserver(actionListener);
		// Null before any seat-index event, so it is checked before the seat is looked up.
		if (seat != null && seat.isPresent()) {
			session.getSeat(seat).removeSeatEventListener(this);
		}
	}

	@Override
	public void notifyController() {
		super.notifyController();
		refreshState();
	}

	@Override
	public void dispose() {
		unregisterListeners();
	}

	@Override
	public boolean isShown() {
		return panel.getView().isVisible();
	}

	/**
	 * The prompt is visible only when every condition holds: connected, not away, no hand in play,
	 * seated, a non-zero blind amount and a regular blind type. For example, a connected, seated
	 * player between hands who owes a non-zero regular blind sees it. The same player during a
	 * hand does not.
	 */
	protected void refreshState() {
		ClientInfo clientInfo = this.session.getTable().getHandContext();
		BlindType nextBlind = clientInfo.getBlindType();
		Credits blindAmt = clientInfo.getBlindAmount();
		boolean isReady = clientInfo.isConnected() && !clientInfo.isPlayerAway() && !this.session.getTable().isInPlay() && clientInfo.hasSeat()
				&& !blindAmt.isZero() && canPostBlind(nextBlind);
		panel.setVisible(isReady);
		if (isReady) {
			showBlinds(nextBlind, blindAmt);
		}
	}

	/**
	 * Both refreshState and AutoPostBlindActionListener call this, so the table view's dialog is
	 * hidden whenever the blind amount is shown.
	 */
	protected void showBlinds(BlindType nextBlind, Credits blindAmt) {
		resultSink.hideDialog();
		String amt = blindAmt.format();
		panel.setMessage(messages4.getPenaltyText(amt, nextBlind));
	}

	/**
	 * The new seat gains the listener and the old seat loses it. A seat that is not present is
	 * skipped. The stored seat becomes the new id even when that id is absent.
	 */
	private void updateSeats(SeatId was, SeatId now) {
		if (now.isPresent()) {
			session.getTable().getSeat(now).addSeatEventListener(this);
		}
		if (was.isPresent()) {
			session.getTable().getSeat(was).removeSeatEventListener(this);
		}
		seat = now;
	}

	@Override
	public void onClientStatus(ClientEvent event) {
		if (event.getType() == ClientStatusType.PLAYER_AWAY || event.getType() == ClientStatusType.PLAYER_SITTING_OUT) {
			onResult(session.getTable().getSessionId());
		} else if (event.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
			// Index 0 holds the previous seat and index 1 the new one, in the order updateSeats
			// takes them.
			updateSeats((SeatId) event.getArgs()[0], (SeatId) event.getArgs()[1]);
			refreshState();
		}
	}

	@Override
	public void onSeatEvent(SeatEvent event) {
		if (event.getType() == SeatEventType.SEAT_STATE_CHANGED) {
			refreshState();
		}
	}

	@Override
	public void accept(String actionId) {
		// Any id other than left or right fails checkArgument and throws.
		BlindAction choice = BlindActionParser.parseAction(actionId);
		applyPostChoice(choice);
	}

	private void applyPostChoice(BlindAction choice) {
		Table session = this.session.getTable();
		// Passes true for post blind and false for sit out.
		table.onPlayerDisconnectChanged(session, choice.isPostBlind());
		// The auto-post notice appears only when posting while auto sit-in is on; clearing the
		// flag keeps it from showing twice.
		if (choice.isPostBlind() && session.getHandContext().isAutoSitIn()) {
			resultSink.showMessage(getMessages().format(LocalizationKey.TABLE_INFO_MESSAGE_AUTO_POST_BLINDS));
			session.getHandContext().setAutoSitIn(false);
		}
		onResult(session.getSessionId());
	}

	/**
	 * Hides the panel directly and removes the focus interest keyed by the session id.
	 */
	void onResult(SessionId session) {
		((DialogView) getLayer()).setVisible(false);
		callback.removeInterest(session);
	}

	/**
	 * Regular blinds only; PostBlindChoiceDialog.refreshChoice handles penalty blinds.
	 */
	boolean canPostBlind(BlindType blindType) {
		return blindType.isRegularBlind();
	}
}
