/*
 * Handles the server's push notice for a scheduled tournament registration. The base class reads
 * the tournament reference from the stream, buildRequest makes a check-response POST on the
 * register path, and the reply becomes a MessageBus post: a SingleChannelMessage on success, or a
 * ChannelMessage with the failure Credentials on failure. It keeps its own copy of the
 * MessageFormatter for the describer, besides the one given to the base class.
 */
package registration;

import app.events.Credentials;
import app.http2.HttpServiceInfo;
import app.messages.MessageFormatter;
import com.melvanix.gfp.client.GfpClient;
import registration2.FailureDescriber;
import registration2.RegistrationFailureDescriber;
import message2.ChannelMessage;
import message2.SingleChannelMessage;
import messaging.MessageBus;

class ScheduledRegistrationHandler
        extends ServerNotificationHandler {
    private MessageBus eventBus;
    private MessageFormatter messageFormatter;
    private String supervisorName;

    public ScheduledRegistrationHandler(GfpClient client, MessageBus eventBus, MessageFormatter messageFormatter,
                                        String supervisorName) {
        super(client, messageFormatter);
        this.eventBus = eventBus;
        this.messageFormatter = messageFormatter;
        this.supervisorName = supervisorName;
    }

    @Override
    protected HttpServiceInfo buildRequest(String userData) {
        return new RequestFactory().checkScheduledRegisterResponse(userData);
    }

    @Override
    protected FailureDescriber createChecker() {
        // The supervisor name and messageFormatter are passed to the describer to build failure texts.
        return new RegistrationFailureDescriber(supervisorName, messageFormatter);
    }

    /**
     * Public here, though protected in the base class; Java allows an override to widen access.
     */
    @Override
    public void onSuccess(String userData) {
        SingleChannelMessage message = new SingleChannelMessage(userData);
        eventBus.post(message);
    }

    @Override
    public void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
        ChannelMessage message = new ChannelMessage(userData, problem, isSpecificProblem);
        eventBus.post(message);
    }
}
