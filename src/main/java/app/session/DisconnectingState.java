/*
 * Receive state used after leaving a game: incoming bytes are dropped, and a debug line is written
 * only when debug logging is on.
 */
package app.session;

import app.logging.Log;

public class DisconnectingState implements DataReceiver {

    @Override
    public void receive(byte[] dataToSend) {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Throwing away received data since GameProxy is disconnecting.");
        }
    }

}
