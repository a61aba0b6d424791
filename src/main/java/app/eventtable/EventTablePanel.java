/*
 * Table presenter that refreshes itself on each game change through an EventTableRefreshListener
 * registered on the table. It changes seat visibility only for the seat that matches the current
 * hand's seat index. The listener is added in the constructor and removed in dispose.
 */
package app.eventtable;

import app.avatar2.AvatarManager;
import app.evrerio.EvreRioTracker;
import app.seatview.HandRevealListener;
import app.seatview.SeatGroup;
import app.seatview.TablePresenter;
import app.seatview.TablePresenter2;
import chat.ChatConnection;
import table.TableContext;
import tablemodel.ViewSeatIndex;

public class EventTablePanel extends TablePresenter {
    private final EventTableRefreshListener eventListener2 = new EventTableRefreshListener(this);

    public EventTablePanel(HandRevealListener revealListener, TableContext tableContext, ChatConnection chatConnection, SeatGroup seatGroup, EvreRioTracker rotationTracker, AvatarManager avatarManager) {
        super(revealListener, tableContext, chatConnection, seatGroup, rotationTracker, avatarManager);
        tableContext.getTable().addGameListener(eventListener2);
    }

    @Override
    public void setSeatActive(ViewSeatIndex activeSeatId, boolean active) {
        // Example: for view index 3, the seat is toggled only if the controller's seat 3 equals
        // the hand context's seat index; any other seat is left as it is.
        if (((TablePresenter2) getController()).getSeat(activeSeatId.getIndex()).equals(((TablePresenter2) getController()).getHand().getHandContext().getSeatIndex())) {
            ((SeatGroup) getLayer()).setSeatVisible(activeSeatId.getIndex(), active);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        game.getTable().removeGameListener(eventListener2);
    }
}
