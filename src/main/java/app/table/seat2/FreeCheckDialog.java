/*
 * Warns a player who could check for free and offers fold or check. The dialog opens through show.
 * It closes on a button press, or when status events show the player sitting out, disconnected or
 * without a seat. A press sends a zero-amount bet of the chosen type to the table listener and
 * removes the session's focus interest.
 */
package app.table.seat2;

import static util.Checks.checkArgument;

import poker.action.ActionType;
import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.focus.FocusHandler;
import app.messages.LocalizationKey;
import app.table.ClientInfo;
import app.view.PanelLayer;
import app.view.StringListener;
import betting.TypedBet;
import credits.Credits;
import poker.game.GameTableListener;
import seating.SeatId;
import table.TableContext;

public class FreeCheckDialog extends PanelLayer implements ClientStatusListener, StringListener {
	private DialogView panel;
	private GameTableListener table;
	private TableContext session;
	private final FocusHandler callback;

	public FreeCheckDialog(SeatLayout layout, GameTableListener table, TableContext session, FocusHandler callback) {
		super(true, ZORDER_40, session.getMessageFormatter());
		this.table = table;
		this.session = session;
		this.callback = callback;
		this.panel = new DialogView(this, session.getComponentFactory());
		panel.applyLayout(layout);
		setLayer(panel);
		panel.setTitle("");
		String text = getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_FREE_CHECK_WARNING);
		String fold = getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_FOLD);
		String check = getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_CHECK);
		panel.setMessage(text);
		panel.setLeftButtonText(fold);
		panel.setLeftButtonVisible(true);
		panel.setRightButtonText(check);
		panel.setRightButtonVisible(true);
		registerListeners();
	}

	@Override
	public void notifyController() {
		super.notifyController();
		// A notification closes the warning, so show has to run after any notification for it to
		// stay up.
		setActive(false);
	}

	@Override
	public void dispose() {
		unregisterListeners();
	}

	private void registerListeners() {
		session.getTable().getHandContext().addListener(this);
	}

	private void unregisterListeners() {
		session.getTable().getHandContext().removeListener(this);
	}

	@Override
	public boolean isShown() {
		return panel.getView().isVisible();
	}

	@Override
	public void show() {
		setActive(true);
	}

	@Override
	public void onClientStatus(ClientEvent event) {
		// Both event types re-read the hand context and close the dialog only if the player is
		// sitting out or disconnected; a reconnect does not open it.
		if (event.getType() == ClientStatusType.PLAYER_AWAY || event.getType() == ClientStatusType.CONNECTED) {
			ClientInfo clientInfo = this.session.getTable().getHandContext();
			if (clientInfo.isSittingOut() || !clientInfo.isConnected()) {
				setActive(false);
			}
		} else if (event.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
			// Index 1 holds the new seat. Losing the seat closes the dialog, while moving to
			// another present seat keeps it.
			SeatId now = (SeatId) event.getArgs()[1];
			if (!now.isPresent()) {
				setActive(false);
			}
		}
	}

	@Override
	public void accept(String actionId) {
		checkArgument(actionId.equals("ACTION_LEFT") || actionId.equals("ACTION_RIGHT"),
				"This dialog should only have a left button (fold) and a right button (check) and no other buttons.");
		// The amount is Credits.ZERO because neither fold nor check puts chips in.
		table.onPlayerAction(session.getTable(), new TypedBet(toChoice(actionId), Credits.ZERO));
		// The interest is removed by table session id before the dialog closes.
		callback.removeInterest(session.getTable().getSessionId());
		setActive(false);
	}

	private ActionType toChoice(String actionId) {
		return actionId.equals("ACTION_LEFT") ? ActionType.FOLD : ActionType.CHECK;
	}
}
