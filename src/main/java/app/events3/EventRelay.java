package app.events3;

import app.gamecontainer.ContainerInfoCallback;
import app.gamecontainer.ContainerInfoRequester;
import app.job.SessionId;

import messaging.MessageBus;
import messaging.MessageFilter;

/**
 * Registers itself with the requester for a joined container, and sends a TimestampedEvent
 * to the strobe pools on info.
 */
public class EventRelay implements ContainerInfoCallback {

    private final ContainerInfoRequester source;
    private final MessageBus sink;

    public EventRelay(ContainerInfoRequester source, MessageBus sink) {
        this.source = source;
        this.sink = sink;
    }

    @Override
    public void onContainerJoined(long sessionId) {
        // Registers this same relay for the same session, so it is subscribed after every
        // join. No limit or delay applies here.
        source.registerCallback(sessionId, this);
    }

    @Override
    public void onInfo(long sessionId, byte[] data) {
        // The data bytes are ignored, and the session id travels as the event's timestamp.
        sink.send(new MessageFilter(SessionId.forStrobePools()), new TimestampedEvent(sessionId));
    }

}
