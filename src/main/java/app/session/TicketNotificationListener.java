/*
 * Stream handler for the ticket notification channel that answers every node message and every
 * service message with an AckMessage sent through the owning proxy. Unreachable nodes and the end
 * of the stream are only logged, and the streams themselves are logged but never read here.
 */
package app.session;

import app.logging.Log;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;
import java.io.InputStream;
import message2.AckMessage;

class TicketNotificationListener implements StreamHandler {
    
    final TicketNotificationProxy owner;

    TicketNotificationListener(TicketNotificationProxy owner) {
        this.owner = owner;
    }
    
    @Override
    public void onNodeMessage(Node serverMessage, InputStream stream) {
        Log.getInstance().debug(this, "serverMessage: " + "node: " + serverMessage + " " + stream);
        owner.sendToServer(new AckMessage());
    }

    @Override
    public void onData(InputStream serviceMessage) {
        Log.getInstance().debug(this, "serviceMessage: " + serviceMessage);
        owner.sendToServer(new AckMessage());
    }

    @Override
    public void onNodeUnreachable(Node node) {
        Log.getInstance().debug(this, "nodeUnreachable: " + "node: " + node);
    }

    @Override
    public void onEnd() {
        Log.getInstance().debug(this, "serviceUnreachable");
    }

}
