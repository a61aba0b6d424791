/*
 * Dialog shown while the connected, seated client's player sits out, offering a sit-in left button
 * and a leave-table right button. From construction until dispose, it listens to the hand context
 * and, through a TimeoutDialogListener, to the table's games. It also follows the client's current
 * seat for seat events. Seat index changes, seat state changes, auto actions and notifyController
 * all end in refreshActions. refreshActions decides whether the dialog is active and whether the
 * button bar shows loading.
 */
package app.table.seat2;

import app.dialog2.DialogTexts;
import app.dialog2.DialogView;
import app.dialog2.SeatLayout;
import app.events2.ClientEvent;
import app.events2.ClientStatusListener;
import app.events2.ClientStatusType;
import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.table.Player;
import seating.SeatId;
import app.table.ClientInfo;
import app.table.Table;
import app.table5.TableView;
import app.tournament.TournamentActionListener;
import app.view.StringListener;
import poker.game.GameTableListener;
import table.TableContext;

public class ValneNiaPanel extends BaseActionDialog implements SeatEventListener, ClientStatusListener, StringListener {

    private GameTableListener actionHandler;
    private TableContext game;
    private TableView buttonBar;
    /**
     * Kept so that unregistering removes the same listener instance that was added.
     */
    private TournamentActionListener seatListener;
    private final Runnable leaveAction;

    public ValneNiaPanel(SeatLayout layout,
            GameTableListener actionHandler, TableContext game,
            TableView buttonBar, Runnable leaveAction) {
        super(game.getMessageFormatter());
        this.actionHandler = actionHandler;
        this.game = game;
        this.buttonBar = buttonBar;
        this.leaveAction = leaveAction;
        DialogTexts dt = new DialogTexts(game.getMessageFormatter());

        DialogView view = new DialogView(this, game.getComponentFactory());
        view.applyLayout(layout);
        setLayer(view);
        // The title is blanked and both buttons are shown up front; afterwards refreshActions only
        // controls whether the dialog is active.
        view.setTitle("");
        String idleText = dt.getIdleText();
        String sitInCaption = dt.getSitInCaption();
        String leaveTableCaption = dt.getLeaveTableCaption();
        view.setMessage(idleText);
        view.setLeftButtonText(sitInCaption);
        view.setLeftButtonVisible(true);
        view.setRightButtonText(leaveTableCaption);
        view.setRightButtonVisible(true);
        registerSeatListener();

    }

    private void registerSeatListener() {
        Table t = getTable();
        t.getHandContext().addListener(this);
        seatListener = new TimeoutDialogListener(this);
        t.addGameListener(seatListener);
    }

    private void unregisterSeatListener() {
        Table t = game.getTable();
        t.getHandContext().removeListener(this);
        t.removeGameListener(seatListener);
        // Only the client's current seat has this panel as a seat listener, so only that seat is
        // cleaned up, and only when a seat is held.
        SeatId current = t.getHandContext().getSeatIndex();
        if (current.isPresent()) {
            t.getSeat(current).removeSeatEventListener(this);
        }
    }

    @Override
    public void notifyController() {
        super.notifyController();
        refreshActions();

    }

    @Override
    public void dispose() {
        // Removes the hand context, game and current seat registrations made since construction.
        unregisterSeatListener();
    }

    @Override
    public boolean isShown() {
        return ((DialogView) getLayer()).getComponent().isVisible();
    }

    /**
     * Moves the seat listener from the previous seat to the current one, but only for real seats.
     */
    private void updateSeatSelection(SeatId previous, SeatId current) {
        if (current.isPresent()) {
            getTable().getSeat(current).addSeatEventListener(this);
        }

        if (previous.isPresent()) {
            getTable().getSeat(previous).removeSeatEventListener(this);
        }
    }

    final void refreshActions() {
        Table t = getTable();

        ClientInfo status = t.getHandContext();
        Player player = t.getSeat(status.getSeatIndex()).getPlayer();
        boolean seated = status.isConnected() && status.hasSeat();
        // the dialog is only shown while the seated client sits out
        boolean show = seated && player.isSittingOut();
        // showDealing runs on every refresh. The loading indicator is only touched for a seated
        // client who is not away: it is shown while waiting for the big blind and hidden
        // otherwise.
        buttonBar.showDealing();
        setActive(show);
        if (seated && !player.isAway()) {
            if (status.isWaitingForBigBlind()) {
                buttonBar.showLoading();
            } else {
                buttonBar.hideLoading();
            }
        }

    }

    private Table getTable() {
        return game.getTable();
    }

    @Override
    public void onClientStatus(ClientEvent evt) {
        if (evt.getType() == ClientStatusType.CLIENT_SEAT_INDEX) {
            // The event's first argument is the previous seat and the second the current one; the
            // listener is moved before the refresh so the new seat's events are heard.
            updateSeatSelection((SeatId) evt.getArgs()[0], (SeatId) evt.getArgs()[1]);
            refreshActions();
        }
    }

    @Override
    public void onSeatEvent(SeatEvent evt) {
        if (evt.getType() == SeatEventType.SEAT_STATE_CHANGED) {
            boolean wait = getTable().getClientPlayer().isSittingOut();
            boolean join = getTable().getHandContext().isWaitingForSeat();
            // No refresh while the client's player both sits out and waits for a seat.
            if (wait && join) return;
            refreshActions();
        }
    }

    @Override
    public void accept(String ac) {
        // The dialog is deactivated before any action runs, whichever command arrives, including
        // one that matches neither button.
        setActive(false);
        if (ac.equals("ACTION_LEFT")) {
            // A client waiting for a seat is sat in by session id; otherwise the handler gets the
            // table and whether the client is waiting for the big blind.
            if (getTable().getHandContext().isWaitingForSeat()) {
                actionHandler.sitIn(game.getTable().getSessionId());
            } else {
                boolean sitOut = getTable().getHandContext().isWaitingForBigBlind();
                actionHandler.onPlayerDealerChanged(game.getTable(), sitOut);
            }

        } else if (ac.equals("ACTION_RIGHT")) {
            // Leaving is delegated to the runnable given at construction.
            this.leaveAction.run();
        }
    }

    @Override
    public void onAutoAction() {
        // An auto action can change the sitting-out state, so the dialog and button bar are
        // recomputed.
        refreshActions();
    }
}
