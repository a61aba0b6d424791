/*
 * Handles the server's push notice for a scheduled tournament unregistration. The base class reads
 * the tournament reference from the stream, buildRequest makes a check-response POST on the
 * unregister path, and the reply becomes a MessageBus post: a ChannelInfoMessage on success, or a
 * ChannelLoginMessage carrying the failure Credentials and the specific-failure flag.
 */
package registration;

import app.events.Credentials;
import app.http2.HttpServiceInfo;
import app.messages.MessageFormatter;
import com.melvanix.gfp.client.GfpClient;
import registration2.FailureDescriber;
import registration2.UnregistrationFailureDescriber;
import message2.ChannelInfoMessage;
import message2.ChannelLoginMessage;
import messaging.MessageBus;

class ScheduledUnregistrationHandler
        extends ServerNotificationHandler {
    private MessageBus eventBus;
    private MessageFormatter messageFormatter;
    private String supervisorName;

    public ScheduledUnregistrationHandler(GfpClient client, MessageBus eventBus, MessageFormatter messageFormatter,
                                          String supervisorName) {
        super(client, messageFormatter);
        this.eventBus = eventBus;
        this.messageFormatter = messageFormatter;
        this.supervisorName = supervisorName;
    }

    @Override
    protected HttpServiceInfo buildRequest(String userData) {
        return new RequestFactory().checkScheduledUnregisterResponse(userData);
    }

    @Override
    protected FailureDescriber createChecker() {
        // The supervisor name and this class's own formatter copy feed the describer that turns
        // the second response code into a failure description.
        return new UnregistrationFailureDescriber(supervisorName, messageFormatter);
    }

    @Override
    protected void onSuccess(String userData) {
        ChannelInfoMessage message = new ChannelInfoMessage(userData);
        eventBus.post(message);
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
        ChannelLoginMessage message = new ChannelLoginMessage(userData, problem, isSpecificProblem);
        eventBus.post(message);
    }
}
