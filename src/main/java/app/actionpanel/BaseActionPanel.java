/*
 * Shared controller logic for the action panels: it listens to the hand context for client status
 * and to the current seat for seat events, and sets visibility from the hand state. The panel is
 * visible only when an action is pending, the player is not away, and the seat index is valid with
 * a player who is not sitting out. The constructor calls register, and the owning presenter or
 * controller calls unregister in dispose.
 */
package app.actionpanel;

import table.TableContext;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.table.ClientInfo;
import app.table.Table;
import app.table.TableRegistry;
import app.view.PanelController;
import app.view.StateListener;
import seating.SeatId;

public abstract class BaseActionPanel extends PanelController implements SeatEventListener, ClientStatusListener {
	protected TableRegistry seat;
    protected TableContext gameContext;

	public BaseActionPanel(StateListener l, TableContext gameContext) {
	    super(l, gameContext.getMessageFormatter());
        this.gameContext = gameContext;
        setSeat(gameContext.getService());
		register();
	}

	/**
	 * Listens on the seat at the current index; onClientStatus moves this listener when the index
	 * changes.
	 */
	void register() {
        Table tm = this.gameContext.getTable();
		tm.getHandContext().addListener(this);
		tm.getSeat(tm.getHandContext().getSeatIndex()).addSeatEventListener(this);
	}

	/**
	 * Removes the listener from the seat at the current index, so it depends on onClientStatus
	 * having kept the seat listener in step with index changes.
	 */
	void unregister() {
        Table tm = this.gameContext.getTable();
		tm.getHandContext().removeListener(this);
		tm.getSeat(tm.getHandContext().getSeatIndex()).removeSeatEventListener(this);
	}

	/**
	 * A visibility change recomputes the flag first and then refills the view.
	 */
	@Override
	public void onVisibilityChanged() {
		updateButtonState();
		dismiss();
	}

	@Override
	public void onSeatEvent(SeatEvent seatEvent) {
		if (seatEvent.getType() == SeatEventType.SEAT_PLAYER_ACTIVITY_DECISION_TIME) {
			updateButtonState();
		}
	}

	@Override
	public void onClientStatus(ClientEvent cse) {
		if (cse.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            Table tm = this.gameContext.getTable();
            // The seat index changed, so the seat listener moves from the old seat (argument 0) to
            // the seat at the new index.
            tm.getSeat((SeatId) cse.getArgs()[0]).removeSeatEventListener(this);
            tm.getSeat(tm.getHandContext().getSeatIndex()).addSeatEventListener(this);
		}
		// This check runs after the seat move above and does not depend on it.
		if (cse.getType() == ClientStatusType.PLAYER_SWAP_CARDS_OPTION_CHANGED) {
			updateButtonState();
		} else if (cse.getType() == ClientStatusType.PLAYER_AWAY) {
			updateButtonState();
		} else if (cse.getType() == ClientStatusType.PLAYER_SWAP_CARDS_LIST_CHANGED) {
			dismiss();
		}
	}

	/**
	 * Example: with an action pending, the player not away and a valid seat whose player is
	 * sitting out, seated is false and the panel hides. An invalid seat index skips the seat
	 * lookup and also gives false.
	 */
	protected void updateButtonState() {
        Table tm = this.gameContext.getTable();
        ClientInfo clientInfo= tm.getHandContext();
        boolean seated=false;
        if (clientInfo.getSeatIndex().isValid()) {
            seated =  !tm.getSeat(clientInfo.getSeatIndex()).getPlayer().isSittingOut();
        }
        setVisible((clientInfo.hasPendingAction() && !clientInfo.isPlayerAway() && seated));
	}

	protected void setSeat(TableRegistry seat) {
		this.seat = seat;
	}    
}
