/*
 * Game proxy for one strobe round container. Incoming table traffic arrives through the
 * ContainerListener2 registered on its StrobeTableConnection and passes through the current
 * MessageHandler. That handler dispatches it to the queue under the strobe pools filter. Outgoing
 * game messages are serialized and legacy-wrapped, while card indications are sent raw.
 * Reconnection is turned off, and connecting dispatches a RoundJoinedIndication.
 */
package strobe;

import app.logging.Log;
import app.session.GameProxy;
import app.session.MessageSerializer;
import app.session.Callback2;
import app.session.ProxyListener;
import app.model.ServerCallback;
import app.job.GameType;
import app.job.SessionId;
import app.game2.GameSessionKey;
import protocol.BinaryRecord;
import app.wrap.ByteTransformer;
import app.wrap.Wrapper;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.FilteredMessage;
import messaging.Messenger;
import app.text.SeatedPlayerMessage;
import sessionmessage.DataMessage;
import elvania.RoundJoinedIndication;
import elvania.CardsIndication;

public class StrobeGameContainer extends GameProxy {

    private final Log logger = Log.getInstance();
    private final GameSessionKey containerId;
    // replaced once the first hand-complete or attempt-finished message has been dispatched
    MessageHandler messageHandler = new InitialMessageHandler(this);

    public StrobeGameContainer(
            GameSessionKey containerId,
            long gameId,
            ServerCallback callback,
            GameType sink,
            Messenger source,
            Messenger target,
            ProxyListener proxyListener,
            Callback2 bitmask,
            StrobeTableConnection tableId) {
        super(gameId, callback, sink, source, target, proxyListener, bitmask, tableId);
        this.containerId = containerId;
        tableId.addListener(new ContainerListener2(this));
    }

    /**
     * The container is disposed first (as GameProxy does), since closing the disposed state that
     * replaces a lost connection's container calls back here. Then a SeatedPlayerMessage is sent and
     * onStop runs.
     */
    @Override
    public void onDisposed() {
        if(Log.isDebug(this)) {
            Log.getInstance().debug(this, "About to dispose strobe game container " + gameId);
        }
        container.dispose();
        sendToServer(new SeatedPlayerMessage(getSessionId()));
        onStop();
        if(Log.isDebug(this)) {
            Log.getInstance().debug(this, "Strobe Game container " + gameId + " has been disposed");
        }
    }

    @Override
    public void sendGameMessage(DataMessage dataMessage) {
        BinaryRecord data = dataMessage.getData();
        if(Log.isDebug(this)) {
            logger.debug(this, "Sending " + data +
                    "to strobe round game container " + gameId);
        }
        try {
            // Serialize, wrap with the legacy table wrapper, then send; any failure, checked or
            // not, reaches the caller as a RuntimeException.
            byte[] bytes = MessageSerializer.serialize(data);
            ByteTransformer w = Wrapper.TABLE_LEGACY_WRAPPER;
            container.send(w.transform(bytes));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void sendIndication(CardsIndication indication) {
        try {
            // The card bytes are sent as given, without the legacy wrapping that sendGameMessage
            // applies.
            container.send(indication.getData());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected boolean reachedMaxReconnects() {
        // Always reports the limit as reached, and scheduleReconnect below schedules nothing.
        return true;
    }

    @Override
    protected void onConnected() {
        dispatch(new RoundJoinedIndication(containerId, gameId));
    }

    @Override
    protected void scheduleReconnect() {
    }

    final void dispatch(Message2 message) {
        // Every message, from any handler or from onConnected, is queued inside a filter for the
        // strobe pools session id.
        sendToQueue(new FilteredMessage(new MessageFilter(SessionId.forStrobePools()), message));
    }

}
