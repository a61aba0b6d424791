package app.busted;

import message2.ProtocolV1Message;
import message2.ProtocolVersionMessage;
import messaging.MessageSink;

/**
 * Asks the server for the player's registrations: in scheduled tournaments, and in sit and go
 * waiting lists.
 */
public class RegistrationPoller {

    private final MessageSink sink;

    public RegistrationPoller(MessageSink sink) {
        this.sink = sink;
    }

    public void requestTourStatus() {
        sink.post(new ProtocolVersionMessage());
    }

    public void requestRegistrationStatus() {
        sink.post(new ProtocolV1Message());
    }

    /**
     * A sit and go table has started or ended, so the waiting-list registrations may have changed.
     */
    public void poll() {
        requestRegistrationStatus();
    }
}
