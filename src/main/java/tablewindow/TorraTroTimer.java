/*
 * Delays showing a table window until it is ready. start4 starts a 250 ms Swing timer and records
 * the start time; Lifecycle start arms the check, after which each tick shows the window once more
 * than ten seconds have passed, or more than one seat is in the hand and the presenter allows it.
 * Opening notifies the presenter and stops the timer; Lifecycle stop instead stops polling, sends
 * an add-on for the session and closes the window.
 */
package tablewindow;

import app.callbacks.Lifecycle;
import app.layout2.WindowContent;
import app.logging.Log;
import app.torratro.TorraTroPresenter;
import app.table.Table;
import clock.Clock;
import app.util.Preconditions;
import poker.game.GameTableListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class TorraTroTimer implements Lifecycle, ActionListener {
	
	private static final Log log = Log.getInstance();
	private final WindowContent table;
	private final Table tableInfo;
	private final Clock timeSource;
	private final TorraTroPresenter torraTroHandler;
	private final GameTableListener tableActions;
	
	private Timer timer;
	private long startTime;
	private boolean ready = false;
	
	public TorraTroTimer(
	        WindowContent table, Table tableInfo, Clock timeSource,
	        TorraTroPresenter torraTroHandler, GameTableListener tableActions) {
		this.tableActions = tableActions;
		Preconditions.checkNotNull(table);
		Preconditions.checkNotNull(tableInfo);
		// These three checks run only with assertions enabled, unlike the Preconditions checks
		// above.
		assert timeSource != null : "Timeprovider must be set";
		assert torraTroHandler != null : "TorraTroHandler must be set";
		assert tableActions != null : "TableActions must be set";
		this.table = table;
		this.tableInfo = tableInfo;
		this.timeSource = timeSource;
		this.timer = new Timer(250, this);
		this.torraTroHandler = torraTroHandler;
	}
	
	public void start4() {
		timer.start();
		// Until this runs startTime is 0, so elapsedTime returns the raw clock value.
		startTime = timeSource.millis();
	}
	
	@Override
	public void actionPerformed(final ActionEvent event) {
		log.debug(this, "QS: delayed.. " + tableInfo.getLabel()
				+ " time passed: " + elapsedTime());
		// Ticks before start() only log.
		if (ready) {
			if (canOpen(tableInfo.getSeatsInHand().size(), torraTroHandler)) {
				log.debug(this, "QS: Torratro table opens.");
				table.show();
				torraTroHandler.onTableOpened(tableInfo.getSessionId());
				// Stopped after opening so later ticks do not show the window or notify the
				// presenter again.
				timer.stop();
			} else {
				log.debug(this, "QS: Table not ready to be opened");
			}
		}
	}
	
	protected boolean canOpen(int activeSeats, TorraTroPresenter presenter) {
		long elapsed = elapsedTime();
		log.debug(this, "QS: Torratro: IsWindowreadyToBeOpened - " +
				" passedTime: " + elapsed + ", activeSeats: "
				+ activeSeats + ", tableReady: "
				+ presenter.canTorraTro());
		// && binds tighter than ||: 10001 ms opens regardless of seats, while 4000 ms opens only
		// with two or more seats and a ready presenter.
		return elapsed > 10000 || activeSeats > 1 && presenter.canTorraTro();
	}
	
	private long elapsedTime() {
		return timeSource.millis() - startTime;
	}

	@Override
	public void start() {
		ready = true;
	}

	@Override
	public void stop() {
		// Polling ends before the add-on request is sent and the window takes focus.
		timer.stop();
		tableActions.sendAddon(tableInfo.getSessionId());
		table.close();
	}
	
}
