/*
 * Sends the register request for a scheduled tournament and reacts to the server's first reply.
 * handleRegisterRequest builds the POST through RequestFactory and tags it with the tournament id,
 * and the inherited onResponse then uses a RegistrationFailureDescriber to decide. Acceptance
 * posts nothing, while a rejection posts a ChannelMessage on the MessageBus, the same message type
 * ScheduledRegistrationHandler posts when the later check fails.
 */
package registration;

import app.http.HttpRequestTag;
import app.http2.HttpRequestDispatcher;
import app.http2.HttpRequestSender;
import app.http2.HttpServiceInfo;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.events.Credentials;
import com.melvanix.gfp.client.GfpClient;
import registration2.FailureDescriber;
import registration2.RegistrationFailureDescriber;
import message2.ChannelMessage;
import message2.NamedTournamentMessage;
import messaging.MessageBus;

public class ScheduledRegisterRequestHandler extends RequestHandler {
    private RequestFactory requestFactory = new RequestFactory();
    private HttpRequestSender sender;
    private final MessageBus eventBus;
    private MessageFormatter messageFormatter;
    private String supervisorName;

    public ScheduledRegisterRequestHandler(GfpClient client, MessageBus eventBus,
                                           MessageFormatter messageFormatter, String supervisorName) {
        sender = new HttpRequestDispatcher(client, this);
        this.eventBus = eventBus;
        this.messageFormatter = messageFormatter;
        this.supervisorName = supervisorName;
    }

    public void handleRegisterRequest(NamedTournamentMessage request) {
        Log.getInstance().debug(this, "Handling ScheduleRegisterRequestMessage");
        // isHidden() fills the use-ticket field and getTableName() fills the tournament-password
        // field of the body.
        HttpServiceInfo serviceInfo = requestFactory.createScheduledRegisterRequest(request.getTournamentId(),
                request.isHidden(), request.getTableName());
        // The tournament id used as the tag comes back as userData, so a failure for id T1 posts
        // ChannelMessage(T1, problem, flag).
        sender.send(serviceInfo, new HttpRequestTag(request.getTournamentId()));
    }

    @Override
    protected FailureDescriber createChecker() {
        return new RegistrationFailureDescriber(supervisorName, messageFormatter);
    }

    @Override
    protected void onSuccess(String userData) {
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
        ChannelMessage message = new ChannelMessage(userData, problem, isSpecificProblem);
        eventBus.post(message);
    }
}
