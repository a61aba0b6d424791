/*
 * Shows the seat panel as a layer, waits 3 seconds, then lets TickDecrementer shrink it. A seat
 * click or the end of the shrink locks the table through SeatChangeController. Deactivating stops
 * both timers; hide3 also stops them and unregisters the controller.
 */
package app.seating2;

import app.view.PanelLayer;
import app.view.StateListener;
import app.view.StringListener;
import table.TableContext;

import javax.swing.Timer;

public class TimedSeatingPanel extends PanelLayer implements StateListener, StringListener {

	Timer pendingTimer;
	private Timer autoHideTimer;

	public TimedSeatingPanel(TableContext context, SeatPanel seatPanel, SeatChangeController controller) {
		super(false, Integer.valueOf(100), context.getMessageFormatter());
		setController(controller);
		setLayer(seatPanel);
		controller.setListener(this);
		seatPanel.bindListeners(this);
	}

	@Override
	public void setActive(boolean b) {
		super.setActive(b);
		if (b) {
			((SeatPanel) getLayer()).applyScale(1.0);
			autoHideTimer = new Timer(3000, new TimerStartListener(this));
			autoHideTimer.setRepeats(false);
			autoHideTimer.start();
		} else {
			if (pendingTimer != null) {
				pendingTimer.stop();
			}
			if (autoHideTimer != null) {
				autoHideTimer.stop();
			}
		}
	}

	@Override
	public void hide3() {
		if (pendingTimer != null) {
			pendingTimer.stop();
		}
		if (autoHideTimer != null) {
			autoHideTimer.stop();
		}
		((SeatChangeController) getController()).unregister();
	}

	@Override
	public void accept(String seatNr) {
		((SeatChangeController) getController()).showSeatNumber(Integer.parseInt(seatNr));
		((SeatChangeController) getController()).lockTable();
	}
}
