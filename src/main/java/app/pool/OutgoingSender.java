/*
 * Each of the seven visit methods hands its event to send. send logs the class at debug level,
 * encodes the event with MessageEncoder and passes the bytes to the current sender.
 */
package app.pool;

import app.codec2.MessageEncoder;
import app.error2.ByteMessageListener;
import app.gc.api.NoOpConnection;
import app.logging.Log;
import poker.model.AmountEvent;
import poker.model.BalanceEvent;
import poker.model.CancelEvent;
import poker.model.HeartbeatEvent;
import poker.model.PlayerLeftEvent;
import poker.model.SessionEndedEvent;
import poker.model.SessionEvent;
import poker.visitor.Event2;

/** Receives messages from the client and sends the encoded bytes of those messages onto a sender. */
class OutgoingSender implements OutgoingSink {
    private static final Log log = Log.getInstance();
    /**
     * Starts as a NoOpConnection, so events visited before setSender still have a target rather
     * than a null; setSender replaces it.
     */
    private ByteMessageListener sender;

    OutgoingSender() {
        sender = new NoOpConnection();
    }

    @Override
    public void setSender(final ByteMessageListener sender) {
        this.sender = sender;
    }

    @Override
    public void visit(final HeartbeatEvent message) {
        send(message);
    }

    @Override
    public void visit(final BalanceEvent message) {
        send(message);
    }

    @Override
    public void visit(final SessionEvent message) {
        send(message);
    }

    @Override
    public void visit(final PlayerLeftEvent message) {
        send(message);
    }

    @Override
    public void visit(final SessionEndedEvent message) {
        send(message);
    }

    @Override
    public void visit(final CancelEvent message) {
        send(message);
    }

    @Override
    public void visit(final AmountEvent message) {
        send(message);
    }

    /**
     * The debug check guards the string concatenation, so the message text is built only when
     * debug logging is on.
     */
    private void send(final Event2 event) {
        if (Log.isDebug(this)) {
            log.debug(this, "Sending a " + event.getClass());
        }
        sender.send(MessageEncoder.encode(event));
    }
}
