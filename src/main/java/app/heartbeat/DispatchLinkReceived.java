/*
 * Queued runnable that holds the found URL until the scheduler runs it, then hands it to the
 * wrapped listener's onLinkReceived.
 */
package app.heartbeat;

import java.net.URL;

class DispatchLinkReceived implements Runnable {

    final URL url;
    final ThreadedHeartbeatEvents dispatcher;

    DispatchLinkReceived(ThreadedHeartbeatEvents dispatcher, URL url) {
        this.dispatcher = dispatcher;
        this.url = url;
    }

    @Override
    public void run() {
        dispatcher.listener.onLinkReceived(url);
    }
}
