/*
 * Reacts to strobe round events. A timestamped event registers a RoundPlayersListener, which
 * creates one container per player. Broadcast, attempt-finished and seat-update indications are
 * applied to the table session found by their table id through the hand recorder, whose getTable
 * throws ValidationException for an unknown id. Round-joined indications are only logged.
 */
package dalrino;

import app.logging.Log;

import app.events3.TimestampedEvent;

import app.visitor.PoolListener;
import app.game2.GameSessionController;
import app.game2.FastFoldMapper;
import app.table.Player;
import messaging.StartStopListener;
import elvania.AttemptFinishedIndication;
import elvania.PlayerBroadcastIndication;
import elvania.RoundJoinedIndication;
import elvania.SeatUpdateIndication;

import java.util.Collection;

public class StrobeRoundListener implements StartStopListener {

    final PoolListener broadcaster;
    final GameContainerFactory containerFactory;
    private final StrobeHandStartsRecorder handRecorder;

    public StrobeRoundListener(
            PoolListener broadcaster,
            GameContainerFactory containerFactory,
            StrobeHandStartsRecorder handRecorder) {
        this.broadcaster = broadcaster;
        this.containerFactory = containerFactory;
        this.handRecorder = handRecorder;
    }

    public void onRoundJoined(RoundJoinedIndication e) {
        Log.getInstance().debug(this, "Strobe round game container " + e.getGameId() + " joined.");
    }

    public void onTimestampedEvent(TimestampedEvent t) {
        // Registered under the event's timestamp; after its first configuration message, the
        // listener removes itself under the table's numeric id.
        broadcaster.onViewAdded(t.getTimestamp(), new RoundPlayersListener(this));
    }

    /**
     * The items are converted once. They are applied as removals to getFoldState() before being
     * applied as changes to initialize().
     */
    public void onBroadcast(PlayerBroadcastIndication message) {
        GameSessionController session = (GameSessionController) handRecorder.getTable(message.getTableId());
        Collection events = FastFoldMapper.toFastFoldTypes(message.getBroadcast().getItems());
        session.getFoldState().replaceItems(events);
        session.getGameListener().onItemsChanged(events);
    }

    public void onAttemptFinished(AttemptFinishedIndication message) {
        GameSessionController session = (GameSessionController) handRecorder.getTable(message.getTableId());
        // The game listener is refreshed before resetListeners runs. ContainerStopTask, for one,
        // answers onRefresh by dropping focus interest.
        session.getGameListener().onRefresh();
        session.resetListeners();
    }

    public void onSeatUpdate(SeatUpdateIndication message) {
        GameSessionController session = (GameSessionController) handRecorder.getTable(message.getTableId());
        // The single flag sets the fold state's dirty mark and is also passed to the listener's
        // onDirtyChanged.
        boolean potsDirty = message.getSeatUpdate().getFlag();
        session.getFoldState().setDirty(potsDirty);
        Player player = session.getClientPlayer();
        // The client's pocket cards are replaced with a copy of themselves, and only then is reset
        // called on the player.
        player.setPocketCards(player.getPocketCardsCopy());
        player.reset();
        session.getGameListener().onDirtyChanged(potsDirty);
    }

}
