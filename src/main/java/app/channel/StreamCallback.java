/*
 * Receives byte streams from the channel, feeds them to the owning ChannelRegistry's listener
 * registry and closes each stream afterwards. Node messages take the same path as plain data, and
 * unreachable-node and end notices do nothing.
 */
package app.channel;

import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;

import java.io.InputStream;

import app.logging.Log;

class StreamCallback implements StreamHandler {

    final ChannelRegistry owner;

    StreamCallback(ChannelRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void onNodeMessage(
            Node channel,
            InputStream data) {
        onData(data);
    }

    @Override
    public void onData(InputStream data) {
        try {
            owner.registry.dispatchStream(data);
        } catch (RuntimeException e) {
            // errors while dispatching are logged; the stream is still closed
            Log.getInstance().error(e);
        } finally {
            // Runs on every exit path, including errors not caught above, so the stream is always
            // closed.
            closeQuietly(data);
        }
    }

    @Override
    public void onNodeUnreachable(Node channel) {
    }

    @Override
    public void onEnd() {
    }

    /**
     * Swallows close failures so they cannot replace the outcome of the dispatch.
     */
    private void closeQuietly(InputStream src) {
        try {
            src.close();
        } catch (Exception ignore) {
        }
    }

}
