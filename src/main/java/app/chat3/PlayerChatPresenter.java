/*
 * Chat presenter for a seated player. It hooks into the table context, every seat and the table's
 * game events. Input is usable only while the session is active and the client is seated, or just
 * after elimination while the timeout runs. PlayerChatListener and TimeoutTask move playerState
 * between DEFAULT and ELIMINATED_WAITING_FOR_TIMEOUT, and PlayerChatGameListener registers the
 * presenter again across table changes.
 */
package app.chat3;

import app.events2.SeatEvent;
import app.events2.SeatEventListener;
import app.events2.SeatEventType;
import app.focus.BlockListener;
import app.messages.MessageFormatter;
import app.scheduler.api.NoopCancellable;
import app.scheduler.api.ScheduledTask;
import app.scheduler.api.Scheduler;
import seating.SeatId;
import app.table.Table;
import app.table.TableRegistry;
import table.TableContext;

public class PlayerChatPresenter extends ChatDialogPresenter implements SeatEventListener {

    private PlayerChatGameListener gameListener = new PlayerChatGameListener(this);
    private PlayerChatListener chatListener;

    /**
     * Starts as a no-op so dispose can always call cancel.
     */
    ScheduledTask pendingTimeout = new NoopCancellable();// fire after set time period
    Scheduler scheduler;

    TableContext game;
    private PlayerChatState playerState = PlayerChatState.DEFAULT;
    String playerKey;

    public PlayerChatPresenter(TableContext game, TableRegistry registry, Scheduler scheduler, BlockListener focusManager, ChatSession controller, ChatDialogView view, MessageFormatter format) {
        super(controller, view, focusManager, registry.getTalmeTorRepository(), format);

        this.scheduler = scheduler;
        this.playerKey = registry.getPlayerInfo().getLabel();
        assert game != null;
        this.game = game;
        this.game.addListener(gameListener);
        ((ChatSession) getController()).setListener((ChatViewListener) this);
    }

    @Override
    public void notifyController() {
        super.notifyController();
        ((ChatDialogView) getLayer()).setVisible(true);
    }

    @Override
    public void register() {
        super.register();

        Table table = game.getTable();
        for (SeatId seat : SeatId.all()) {
            table.getSeat(seat).addSeatEventListener(this);
        }
        // A new listener is created on each call, so register and unregister must alternate:
        // unregister removes only the listener held here.
        chatListener = new PlayerChatListener(this);
        table.addGameListener(chatListener);
    }

    @Override
    public void unregister() {
        super.unregister();

        Table table = game.getTable();
        for (SeatId seat : SeatId.all()) {
            table.getSeat(seat).removeSeatEventListener(this);
        }

        table.removeGameListener(chatListener);
    }

    @Override
    boolean isSessionActive() {
        return super.isSessionActive() &&
                (game.getTable().isClientSeated() || playerState.equals(PlayerChatState.ELIMINATED_WAITING_FOR_TIMEOUT));
    }

    @Override
    public void accept(String event) {
        super.accept(event);
    }

    @Override
    public void onSeatEvent(SeatEvent event) {
        if (SeatEventType.SEAT_STATE_CHANGED.equals(event.getType())) {
            Table table = game.getTable();
            // Only state changes of the seat in the client's hand context trigger a refresh.
            if (event.getContext().equals(table.getHandContext().getSeatIndex())) {
                refreshView();
            }
        }
    }

    final void resetState() {
        playerState = PlayerChatState.DEFAULT;
    }

    final void markEliminated() {
        playerState = PlayerChatState.ELIMINATED_WAITING_FOR_TIMEOUT;
    }

    @Override
    public void dispose() {
        super.dispose();
        // Cancelling the timeout stops TimeoutTask from refreshing a disposed view.
        pendingTimeout.cancel();
        game.removeListener(gameListener);
    }
}
