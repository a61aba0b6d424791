/*
 * Subscribes to the channel keyed "ticket-notification" on the GfpClient and sends
 * acknowledgements of its messages back to the server through a TicketNotificationListener; its
 * message filter is the application session id.
 */
package app.session;

import app.logging.Log;
import app.job.SessionId;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.StringKey;
import messaging.MessageFilter;
import messaging.Messenger;
import message2.MarkerMessage;

public class TicketNotificationProxy extends AbstractProxy {

    static final StringKey ticketNode = new StringKey("ticket-notification");
    private GfpClient client;
    
    public TicketNotificationProxy(GfpClient client, Messenger messenger) {
        super(messenger);
        this.client = client;
    }
    
    public void startObserving(MarkerMessage message) {
        Log.getInstance().debug(this, "Observing tickets.");
        // Each call creates and attaches a new listener, and nothing here checks for one attached
        // earlier.
        var ticketNotificationChannel = client.getChannel(ticketNode);
        TicketNotificationListener ticketNotificationSubscriber = new TicketNotificationListener(this);
        ticketNotificationChannel.attachStream(ticketNotificationSubscriber);
     }
    
    @Override
    public MessageFilter getMessageFilter() {
        return new MessageFilter(SessionId.forApplication());
    }
}
