/*
 * Turns raw table bytes into a message tagged with the table's session id and delivers it on the
 * messenger, addressed to the tables session.
 */
package app.session;

import app.job.SessionId;
import app.logging.Log;
import app.protocol.codec.MessageDecoder;
import messaging.Message2;
import messaging.Messenger;

public class MessageReceiver implements ByteSink {

    private final SessionId gameId;
    private final Messenger listener;
    private final MessageDecoder deserializer;

    public MessageReceiver(SessionId gameId, Messenger listener) {
        this.gameId = gameId;
        this.listener = listener;
        this.deserializer = new MessageDecoder();
    }

    @Override
    public void receive(byte[] dataToSend) {
        // Each receiver has its own decoder, and every decode uses the session id fixed at
        // construction.
        Message2 fromGame = deserializer.decode(gameId, dataToSend);
        Log.getInstance().debug(this, "Received data from server: " + fromGame);
        listener.deliver(SessionId.forTables(), fromGame);
    }

}
