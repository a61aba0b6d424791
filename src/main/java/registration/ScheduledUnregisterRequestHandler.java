/*
 * Sends the unregister request for a scheduled tournament and reacts to the server's first reply.
 * The request body holds only the tournament reference and the unregister action, and the
 * inherited onResponse checks the code with an UnregistrationFailureDescriber. Acceptance posts
 * nothing here, while a rejection posts a ChannelLoginMessage, the same type
 * ScheduledUnregistrationHandler posts when its check fails.
 */
package registration;

import app.events.Credentials;
import app.http.HttpRequestTag;
import app.http2.HttpRequestDispatcher;
import app.http2.HttpRequestSender;
import app.http2.HttpServiceInfo;
import app.logging.Log;
import app.messages.MessageFormatter;
import com.melvanix.gfp.client.GfpClient;
import registration2.FailureDescriber;
import registration2.UnregistrationFailureDescriber;
import message2.ChannelLoginMessage;
import message2.StringMessage;
import messaging.MessageBus;

public class ScheduledUnregisterRequestHandler extends RequestHandler {
    private RequestFactory requestFactory = new RequestFactory();
    private HttpRequestSender sender;
    private final MessageBus eventBus;
    private MessageFormatter messageFormatter;
    private String supervisorName;

    public ScheduledUnregisterRequestHandler(GfpClient client, MessageBus eventBus,
                                             MessageFormatter messageFormatter, String supervisorName) {
        sender = new HttpRequestDispatcher(client, this);
        this.eventBus = eventBus;
        this.messageFormatter = messageFormatter;
        this.supervisorName = supervisorName;
    }

    public void handleUnregisterRequest(StringMessage request) {
        Log.getInstance().debug(this, "Handling ScheduleUnregisterRequestMessage");
        // The StringMessage value serves both as the tournament reference in the body and as the
        // tag, so onFailure receives the same string.
        HttpServiceInfo serviceInfo = requestFactory.createScheduledUnregisterRequest(request.getValue());
        sender.send(serviceInfo, new HttpRequestTag(request.getValue()));
    }

    @Override
    protected FailureDescriber createChecker() {
        // Built anew for each response, from the supervisor name and formatter fixed at
        // construction.
        return new UnregistrationFailureDescriber(supervisorName, messageFormatter);
    }

    @Override
    protected void onSuccess(String userData) {
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
        ChannelLoginMessage message = new ChannelLoginMessage(userData, problem, isSpecificProblem);
        eventBus.post(message);
    }
}
