/*
 * Shows the sitting-out checkbox only while the client holds a taken, unreserved seat, and keeps
 * it in step with the hand context's sitting-out flag. The starting value comes from the
 * wait-for-big-blind preference, which is read once at construction. notifyController writes that
 * value into the controller and the hand context, then refreshes. Checkbox clicks write the new
 * state to the hand context and, when the player is not away, to the sit-out service. A seat
 * listener is attached only when a seat-index change arrives.
 */
package app.table4;

import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.messages.MessageFormatter;
import app.table.Table;
import app.table.TableRegistry;
import app.view.StringListener;
import seating.SeatId;
import poker.game.GameTableListener;
import table.TableContext;

public class SittingOutPanel extends BaseToggleDialog implements SeatEventListener, ClientStatusListener, StringListener {

    private final GameTableListener sitOutService;
    private final TableContext game;
    private final TableRegistry players;

    /**
     * This value is captured once in the constructor, so later preference changes do not alter
     * what notifyController applies.
     */
    private final boolean sittingOut;

    public SittingOutPanel(GameTableListener sitOutService, TableContext game, MessageFormatter messageFormatter, CheckBoxPanel panel) {
        super(messageFormatter, panel);
        this.sitOutService = sitOutService;
        this.game = game;
        this.players = game.getService();
        this.sittingOut = this.game.getPreferences().isWaitForBigBlind();
        registerListeners();
    }

    @Override
    public void notifyController() {
        super.notifyController();
        ((BooleanOptionModel) getController()).setEnabled(sittingOut);
        getHand().getHandContext().setSittingOut(sittingOut);
        // dismiss runs the base dismiss and then refresh, so the checkbox shows the value just
        // set.
        dismiss();
    }

    @Override
    public void dispose() {
        super.dispose();
        unregisterListeners();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        refresh();
    }

    private void registerListeners() {
        // Only the hand-context listener is added here; seat listeners are added only when
        // CLIENT_SEAT_INDEX events arrive.
        getHand().getHandContext().addListener(this);
    }

    private void unregisterListeners() {
        getHand().getHandContext().removeListener(this);
        SeatId clientSeat = getHand().getHandContext().getSeatIndex();
        if (clientSeat.isValid()) getHand().getSeat(clientSeat).removeSeatEventListener(this);
    }

    public void refresh() {
        Table hand = getHand();
        SeatId clientSeat = hand.getHandContext().getSeatIndex();

        // A reserved seat counts as not seated, so the checkbox stays hidden until the seat is
        // taken and no longer reserved.
        boolean sit = clientSeat.isValid() && hand.getSeat(clientSeat).getState().isTaken() && !hand.getSeat(clientSeat).getState().isReserved();
        if (sit) {
            boolean checked = hand.getHandContext().isSittingOut();
            ((CheckBoxPanel) getLayer()).setChecked(checked);
        }

        setActive(sit);
    }

    private void moveSeatListeners(SeatId oldSeat, SeatId newSeat) {
        if (newSeat.isValid()) getHand().getSeat(newSeat).addSeatEventListener(this);
        if (oldSeat.isValid()) getHand().getSeat(oldSeat).removeSeatEventListener(this);
    }

    private Table getHand() {
        return game.getTable();
    }

    @Override
    public void onClientStatus(ClientEvent e) {
        if (e.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            moveSeatListeners((SeatId) e.getArgs()[0], (SeatId) e.getArgs()[1]);
            refresh();
        } else if (e.getType() == ClientStatusType.PLAYER_SITTING_OUT || e.getType() == ClientStatusType.WANTS_TO_WAIT_FOR_BIG_BLIND) {
            refresh();
        }
    }

    @Override
    public void onSeatEvent(SeatEvent e) {
        if (e.getType() == SeatEventType.SEAT_STATE_CHANGED) {
            refresh();
        }
    }

    @Override
    public void accept(String s) {
        boolean checked = ((CheckBoxPanel) getLayer()).isChecked();
        getHand().getHandContext().setSittingOut(checked);
        // The hand context is always updated. The service is told only when the client's player is
        // not disabled.
        if(!getHand().getClientPlayer().isAway()) {
            sitOutService.onPlayerDealerChanged(getHand(), checked);
        }
    }
}
