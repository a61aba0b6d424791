/*
 * Lets the player show or muck the hand, at z-order 30. It is built from a MuckPanel whose message
 * and button caption keys are copied onto a DialogView. Its active state follows the hand
 * context's muck option flag, recomputed on controller notification and on MUCK_OPTION status
 * events. A button press reports the choice to the table listener and closes the dialog.
 */
package app.table.seat2;

import static util.Checks.checkArgument;

import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.table5.TableView;
import app.view.PanelLayer;
import app.view.StringListener;
import muckprompt.MuckPanel;
import poker.game.GameTableListener;
import table.TableContext;

public class MuckDialog extends PanelLayer implements ClientStatusListener, StringListener {
	private GameTableListener table;
	private TableContext session;
	private TableView callback;
	private DialogView panel;

	public MuckDialog(MuckPanel panel, GameTableListener table, TableContext session, TableView callback) {
		super(true, ZORDER_30, session.getMessageFormatter());
		this.table = table;
		this.session = session;
		this.callback = callback;
		// The layout is taken from the same MuckPanel that supplies the texts.
		SeatLayout layout = new SeatLayout(panel);
		this.panel = new DialogView(this, session.getComponentFactory());
		this.panel.applyLayout(layout);
		setLayer(this.panel);
		this.panel.setTitle("");
		this.panel.setLeftButtonText(panel.showButton.mainButton.caption.key);
		this.panel.setLeftButtonVisible(true);
		this.panel.setRightButtonText(panel.muckButton.mainButton.caption.key);
		this.panel.setRightButtonVisible(true);
		// Set last: the view takes its size from the message and both buttons.
		this.panel.setMessage(panel.message.key);

		registerListeners();
	}

	@Override
	public void notifyController() {
		super.notifyController();
		refreshMuck();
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
		if (event.getType() == ClientStatusType.MUCK_OPTION) {
			refreshMuck();
		}
	}

	private void refreshMuck() {
		// Visibility follows the muck option flag. The table's other dialogs are hidden only when
		// the flag is set.
		boolean muckOption = session.getTable().getHandContext().isMuckOption();
		if (muckOption) {
			callback.hideDialog();
		}
		setActive(muckOption);
	}

	@Override
	public void accept(String actionId) {
		checkArgument(actionId.equals("ACTION_LEFT") || actionId.equals("ACTION_RIGHT"),
				"This dialog should only have a left button (Show) and a right button (Muck) and no other buttons.");
		// Left (Show) passes false and right (Muck) passes true as the mucked flag.
		if (actionId.equals("ACTION_LEFT")) {
			table.onPlayerMuckedChanged(session.getTable(), false);
		} else if (actionId.equals("ACTION_RIGHT")) {
			table.onPlayerMuckedChanged(session.getTable(), true);
		}
		// Closes at once; the flag is read again on the next MUCK_OPTION event or notification.
		setActive(false);
	}
}
