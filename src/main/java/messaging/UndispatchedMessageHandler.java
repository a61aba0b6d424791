/*
 * Handler that only logs each message it receives at debug level.
 */
package messaging;

import app.logging.Log;

public class UndispatchedMessageHandler implements MessageHandler {
    public void handle(Message2 message2) {
        Log.getInstance().debug(this, "Undispatched message: " + message2);
    }
}
