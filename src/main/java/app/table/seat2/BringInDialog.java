/*
 * Prompts for the forced bring-in with two buttons that show amounts. BringInActionListener fills
 * and opens it on a bring-in decision. onResult closes it after a button press, or when
 * BringInStateListener sees the client's own chips posted. Away, seat-index and betting-options
 * status events just deactivate it. dispose detaches the three listeners that the constructor
 * attached.
 */
package app.table.seat2;

import static util.Checks.checkArgument;

import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.focus.FocusHandler;
import app.job.SessionId;
import app.messages.LocalizationKey;
import app.table.Table;
import app.table5.TableView;
import app.view.PanelLayer;
import app.view.StringListener;
import credits.Credits;
import poker.game.GameTableListener;
import table.TableContext;

public class BringInDialog extends PanelLayer implements ClientStatusListener, StringListener {
	private DialogView panel;
	private GameTableListener table;
	TableContext session;
	TableView callback;
	final FocusHandler resultSink;
	private BringInStateListener stateListener;
	private BringInActionListener actionListener;

	public BringInDialog(SeatLayout layout, GameTableListener table, TableContext session, TableView callback,
			FocusHandler resultSink) {
		super(true, ZORDER_40, session.getMessageFormatter());
		this.table = table;
		this.session = session;
		this.callback = callback;
		this.resultSink = resultSink;
		this.stateListener = new BringInStateListener(this);
		this.actionListener = new BringInActionListener(this);
		panel = new DialogView(this, session.getComponentFactory());
		panel.applyLayout(layout);
		setLayer(panel);
		panel.setTitle("");
		String text = getMessages().format(LocalizationKey.TABLE_DEALER_MESSAGES_FORCED_BRING_IN);
		panel.setMessage(text);
		// The captions start empty; showBringIn sets them from the amounts when a decision
		// arrives.
		panel.setLeftButtonText("");
		panel.setLeftButtonVisible(true);
		panel.setRightButtonText("");
		panel.setRightButtonVisible(true);
		registerListeners();
	}

	@Override
	public void notifyController() {
		super.notifyController();
		setActive(false);
	}

	@Override
	public void dispose() {
		unregisterListeners();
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
	}

	@Override
	public boolean isShown() {
		return panel.getView().isVisible();
	}

	/**
	 * True when the stack covers the amount due, for example a stack of 50 against a bring-in of
	 * 10.
	 */
	private boolean canBringIn(Credits amountDue, Credits stack) {
		return stack.isGreaterOrEqual(amountDue);
	}

	/**
	 * The left button always shows the bring-in amount. The right button shows the whole stack
	 * only when the stack is at least the bring-in; otherwise it is hidden. With a bring-in of 10
	 * and a stack of 4, only the left button is visible.
	 */
	final void showBringIn(Credits bringIn, Credits stack) {
		panel.setLeftButtonText(bringIn.format());
		if (canBringIn(bringIn, stack)) {
			panel.setRightButtonText(stack.format());
			panel.setRightButtonVisible(true);
		} else {
			panel.setRightButtonVisible(false);
		}
	}

	@Override
	public void onClientStatus(ClientEvent e) {
		if (e.getType() == ClientStatusType.PLAYER_AWAY || e.getType() == ClientStatusType.CLIENT_SEAT_INDEX
				|| e.getType() == ClientStatusType.BETTING_OPTIONS) {
			setActive(false);
		}
	}

	@Override
	public void accept(String actionId) {
		checkArgument(actionId.equals("ACTION_LEFT") || actionId.equals("ACTION_RIGHT"),
				"There is no middle button in the Bring In Dialog.");
		Table session = this.session.getTable();
		// True for the right button, which shows the stack, and false for the left, which shows
		// the bring-in.
		table.onPlayerBlindChanged(session, isRightAction(actionId));
		onResult(session.getSessionId());
	}

	private boolean isRightAction(String actionId) {
		return actionId.equals("ACTION_RIGHT");
	}

	/**
	 * Shared close path for button presses and BringInStateListener; the interest is keyed by the
	 * table session id.
	 */
	void onResult(SessionId id) {
		setActive(false);
		resultSink.removeInterest(id);
	}
}
