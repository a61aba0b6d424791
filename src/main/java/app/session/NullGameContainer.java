package app.session;

import app.logging.Log;

/**
 * Placeholder before a real container is set: send and dispose only log, close does nothing.
 */
public class NullGameContainer implements GameContainerWrapper {

    @Override
    public void dispose() {
        Log.getInstance().isError("Should not call dispose on the GameContainerWrapperNull object.");
    }

    @Override
    public void send(byte[] dataToSend) {
        Log.getInstance().isError("Should not call sendMessage on the GameContainerWrapperNull object.");
    }

    @Override
    public void close() {

    }
}
