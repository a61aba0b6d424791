/*
 * Shows a one-button notice while the client is sitting out and lets the player return.
 * refreshAway ties the active state to the hand context's sitting-out flag and runs on controller
 * notification and on PLAYER_AWAY events. Pressing the left button tells the table listener the
 * player is active again, and any press closes the dialog.
 */
package app.table.seat2;

import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusType;
import app.events2.ClientStatusListener;
import app.messages.LocalizationKey;
import app.table5.TableView;
import app.view.PanelLayer;
import app.view.StringListener;
import poker.game.GameTableListener;
import table.TableContext;

public class AwayDialog extends PanelLayer implements ClientStatusListener, StringListener {
	private DialogView panel;
	private GameTableListener table;
	private TableContext session;
	private TableView callback;

	public AwayDialog(SeatLayout layout, GameTableListener table, TableContext session, TableView panelView) {
		super(true, ZORDER_40, session.getMessageFormatter());
		this.table = table;
		this.session = session;
		this.callback = panelView;
		this.panel = new DialogView(this, session.getComponentFactory());
		panel.applyLayout(layout);
		setLayer(panel);
		panel.setTitle("");
		panel.setMessage(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_YOU_ARE_AWAY));
		panel.setLeftButtonText(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_I_AM_BACK));
		panel.setLeftButtonVisible(true);
		// Only the left button exists; accept acts on ACTION_LEFT, and any other id just closes
		// the dialog.
		panel.setRightButtonVisible(false);
		registerListeners();
	}

	@Override
	public void notifyController() {
		super.notifyController();
		refreshAway();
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
	public void onClientStatus(ClientEvent event) {
		if (event.getType() == ClientStatusType.PLAYER_AWAY) {
			refreshAway();
		}
	}

	/**
	 * Reads isSittingOut although it runs on PLAYER_AWAY events. The table view's dialog is hidden
	 * only when this one opens.
	 */
	private void refreshAway() {
		boolean show = session.getTable().getHandContext().isSittingOut();
		setActive(show);
		if (show) {
			callback.hideDialog();
		}
	}

	@Override
	public void accept(String actionId) {
		if (actionId.equals("ACTION_LEFT")) {
			table.onPlayerActivated(session.getTable());
		}
		// The dialog closes even before the table reports the player back; the next PLAYER_AWAY
		// event or notification recomputes the state.
		setActive(false);
	}
}
