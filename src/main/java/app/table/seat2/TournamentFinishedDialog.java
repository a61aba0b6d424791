/*
 * Shows a leave prompt at z-order 350 when the table's tournament finishes. It listens on the
 * tournament reached through the table's variant. It opens on a TOURNAMENT_FINISHED event, or when
 * a notification finds the status FINISHED. A press marks the table neither opened nor pending
 * open, closes the prompt and hides the tournament window.
 */
package app.table.seat2;

import app.table.Table;
import app.table.Tournament;
import tournament.TournamentStatus;
import app.events2.TournamentEvent;
import app.events2.TournamentEventListener;
import app.events2.TournamentEventType;
import app.view.PanelLayer;
import app.view.StringListener;
import app.layout2.WindowContent;
import app.dialog2.SeatLayout;
import table.TableContext;
import app.dialog2.DialogView;
import ui.leaveprompt.LeavePromptPanel;

public class TournamentFinishedDialog extends PanelLayer implements TournamentEventListener, StringListener {
	private final TableContext session;
	private final WindowContent tournamentTable;

	public TournamentFinishedDialog(LeavePromptPanel panel, TableContext session, WindowContent tournamentTable) {
		super(true, ZORDER_350, session.getMessageFormatter());
		this.session = session;
		this.tournamentTable = tournamentTable;
		SeatLayout layout = new SeatLayout(panel);
		DialogView view = new DialogView(this, session.getComponentFactory());
		view.applyLayout(layout);
		setLayer(view);
		view.setTitle("");
		view.setMessage(panel.message.key);
		view.setLeftButtonText(panel.leaveButton.mainButton.caption.key);
		view.setLeftButtonVisible(true);
		registerListener();
	}

	@Override
	public void notifyController() {
		super.notifyController();
		refreshFinished();
	}

	/**
	 * A null variant leaves isFinished false, which closes the dialog; any status other than
	 * FINISHED closes it too.
	 */
	private void refreshFinished() {
		Tournament mtt = (Tournament) session.getTable().getVariant();
		boolean isFinished = false;
		if (mtt != null) {
			isFinished = mtt.getStatus() == TournamentStatus.FINISHED;
		}
		setActive(isFinished);
	}

	@Override
	public void dispose() {
		unregisterListener();
	}

	private void registerListener() {
		((Tournament) session.getTable().getVariant()).addListener(this);
	}

	/**
	 * The null check lets dispose run even when the table has no variant.
	 */
	private void unregisterListener() {
		Tournament mtt = (Tournament) session.getTable().getVariant();
		if (mtt != null) {
			mtt.removeListener(this);
		}
	}

	@Override
	public void onTournamentEvent(TournamentEvent tournamentEvent) {
		// Other tournament events leave the state as it is; the dialog closes through accept or a
		// later notification.
		if (tournamentEvent.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
			setActive(true);
		}
	}

	@Override
	public void accept(String value) {
		// Any press leaves the table; only the left button is shown, and the value is not read.
		Table session = this.session.getTable();
		session.setOpened(false);
		session.setPendingOpen(false);
		setActive(false);
		tournamentTable.hide();
	}
}
