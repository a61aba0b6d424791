/*
 * Wraps a game's byte listener so that, once disposed, sends and closes no longer reach it. Send,
 * close and dispose are all synchronized on the wrapper, so a dispose cannot interleave with a
 * send or close already in progress. The disposed flag only goes from false to true.
 */
package app.session;

import app.error2.ByteMessageListener;
import app.logging.Log;

public class DisposableGameContainer implements GameContainerWrapper {

    private ByteMessageListener wrapped;
    /**
     * Set by the first dispose and never cleared; later sends, closes and disposes return early.
     */
    private boolean disposed = false;
    /**
     * Used only in the text passed when a call is refused.
     */
    private long gameId;

    public DisposableGameContainer(ByteMessageListener wrapped, long gameId) {
        this.gameId = gameId;
        this.wrapped = wrapped;
    }

    @Override
    public synchronized void send(byte[] dataToSend) {
        if (isDisposed()) {
            logWarning("Tried to send message on disposed game container: " + gameId);
            return;
        }
        wrapped.send(dataToSend);
    }

    private void logWarning(String warning) {
        Log.getInstance().isError(warning);
    }

    @Override
    public synchronized void close() {
        if (isDisposed()) {
            logWarning("Tried to disconnect disposed game container: " + gameId);
            return;
        }
        wrapped.close();
    }

    @Override
    public synchronized void dispose() {
        if (isDisposed()) {
            logWarning("Tried to dispose already disposed game container: " + gameId);
            return;
        }
        // Dispose only sets the flag and does not close the wrapped listener; after it, send
        // and close are dropped with a warning.
        disposed = true;
    }

    private boolean isDisposed() {
        return disposed;
    }

}
