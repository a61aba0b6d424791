package app.seating2;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.HandEvent;
import app.events2.HandEventListener;
import app.events2.HandEventType;
import seating.SeatId;
import app.evrerio.EvreRioTracker;
import app.table.Table;
import table.TableContext;
import tablemodel.SeatViewContext;

/**
 * Listens on the table and its hand context from construction onward. unregister must run, via
 * TimedSeatingPanel.hide3, to detach it.
 */
public class SeatChangeController extends SeatViewContext implements HandEventListener, ClientStatusListener {

	public SeatChangeController(TableContext context, EvreRioTracker rotationTracker) {
		super(context, rotationTracker);
		setHandModel(context.getService());
		register();
	}

	private void register() {
		Table hand = getHand();
		hand.addTableListener(this);
		hand.getHandContext().addListener(this);
	}

	/**
	 * Package-private so the panel's hide can call it. Removes both listeners added in register.
	 */
	void unregister() {
		Table hand = getHand();
		hand.removeTableListener(this);
		hand.getHandContext().removeListener(this);
	}

	@Override
	public void onHandEvent(HandEvent event) {
		// Moving to another table ends the seat change, as lockTable does.
		if (event.getType() == HandEventType.PLAYER_MOVED_TABLE) {
			getHand().getHandContext().setChangingSeat(false);
		}
	}

	@Override
	public void onClientStatus(ClientEvent event) {
		if (event.getType() == ClientStatusType.CHANGING_SEAT) {
			// Shows the seat the hand context currently reports as this client's.
			showSeatNumber(getHand().getHandContext().getSeatIndex().getIndex());
		}
	}

	public void showSeatNumber(int number) {
		getSeatMapper().setPreferredSeat(SeatId.of(number));
	}

	public void lockTable() {
		getHand().getHandContext().setChangingSeat(false);
	}

	@Override
	public void onVisibilityChanged() {
		showSeatNumber(getHand().getHandContext().getSeatIndex().getIndex());
	}
}
