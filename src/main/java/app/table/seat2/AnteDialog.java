/*
 * Builds a two-button ante prompt and attaches three listeners to the table: the dialog itself on
 * the hand context, AnteStateListener as a game listener and AnteActionListener as an observer.
 * Every close goes through onResult, which deactivates the layer and removes the focus interest
 * keyed by the table's session id. dispose must run to detach the same three listeners the
 * constructor attached.
 */
package app.table.seat2;

import app.dialog2.DialogTexts;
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
import poker.game.GameTableListener;
import table.TableContext;

/**
 * Asks whether to post the ante or sit out. AnteActionListener shows it, and a button press,
 * AnteStateListener or the player's sitting out closes it.
 */
public class AnteDialog extends PanelLayer implements ClientStatusListener, StringListener {
	private GameTableListener table;
	TableContext session;
	TableView callback;
	/**
	 * Receives the timed focus interests that AnteActionListener adds; onResult removes them.
	 */
	final FocusHandler resultSink;
	private final AnteStateListener stateListener;
	/**
	 * Shared with AnteActionListener, which uses it to render the ante message with the formatted
	 * amount.
	 */
	DialogTexts messages3;
	private AnteActionListener actionListener;

	public AnteDialog(SeatLayout layout, GameTableListener action, TableContext session,
			TableView callback, FocusHandler resultSink) {
		super(true, ZORDER_40, session.getMessageFormatter());
		this.table = action;
		this.session = session;
		this.callback = callback;
		this.resultSink = resultSink;
		this.stateListener = new AnteStateListener(this);
		this.actionListener = new AnteActionListener(this);
		DialogView panel = new DialogView(this, session.getComponentFactory());
		panel.applyLayout(layout);
		setLayer(panel);
		panel.setTitle("");
		this.messages3 = new DialogTexts(getMessages());
		// The message starts with an empty amount; AnteActionListener rewrites it with the
		// formatted ante when the deadline event arrives.
		String text = messages3.getAnteDecisionText("");
		String postMsg = messages3.getYesText();
		String sitOutMsg = messages3.getSitOutCaption();
		panel.setMessage(text);
		panel.setLeftButtonText(postMsg);
		panel.setLeftButtonVisible(true);
		panel.setRightButtonText(sitOutMsg);
		panel.setRightButtonVisible(true);
		// Listeners are attached only after the view and texts exist, because AnteActionListener's
		// callback uses both the layer and messages3.
		registerListeners();
	}

	private void registerListeners() {
		Table session = this.session.getTable();
		session.getHandContext().addListener(this);
		session.addGameListener(stateListener);
		session.addObserver(actionListener);
	}

	/**
	 * Must mirror registerListeners; any listener left attached keeps the table referring to this
	 * dialog after dispose.
	 */
	private void unregisterListeners() {
		Table session = this.session.getTable();
		session.getHandContext().removeListener(this);
		session.removeGameListener(stateListener);
		session.removeObserver(actionListener);
	}

	/**
	 * A notification always closes the prompt; AnteActionListener opens it again on the next
	 * deadline.
	 */
	@Override
	public void notifyController() {
		super.notifyController();
		setActive(false);
	}

	@Override
	public void dispose() {
		unregisterListeners();
	}

	/**
	 * Reads the view's visibility, not the layer's active flag.
	 */
	@Override
	public boolean isShown() {
		return ((DialogView) getLayer()).getView().isVisible();
	}

	@Override
	public void onClientStatus(ClientEvent event) {
		// Sat out (the decision time passed) or away: the ante is no longer asked, the dialog closes.
		if (event.getType() == ClientStatusType.PLAYER_AWAY || event.getType() == ClientStatusType.PLAYER_SITTING_OUT) {
			onResult(session.getTable().getSessionId());
		}
	}

	@Override
	public void accept(String actionId) {
		// The left button carries the yes caption, so pressing it gives true here; the right
		// sit-out button gives false.
		boolean isAway = actionId.equals("ACTION_LEFT");
		Table session = this.session.getTable();
		// The table listener hears the choice first, then the auto sit-in flag is handled, then
		// the prompt closes.
		table.onPostAntesChanged(session, isAway);
		if (isAway) {
			autoPostAntes();
		}
		onResult(session.getSessionId());
	}

	/**
	 * Shows the auto-post notice at most once: the flag is cleared right after the message, so a
	 * later press does not repeat it.
	 */
	private void autoPostAntes() {
		Table session = this.session.getTable();
		if(session.getHandContext().isAutoSitIn()) {
			callback.showMessage(getMessages().format(LocalizationKey.TABLE_INFO_MESSAGE_AUTO_POST_ANTES));
			session.getHandContext().setAutoSitIn(false);
		}
	}

	/**
	 * Shared close path for button presses, away and sitting-out status events, and
	 * AnteStateListener.
	 */
	void onResult(SessionId id) {
		setActive(false);
		resultSink.removeInterest(id);
	}
}
