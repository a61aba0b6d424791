/*
 * Handles the server's push notice for an IxdeBex unregistration. The base class reads the waiting
 * list reference from the stream, buildRequest makes a check-response POST for it, and the reply
 * becomes a message on the MessageBus: a NicknameMessage on success, or a RegisterMessage with the
 * failure Credentials and the specific-failure flag.
 */
package registration;

import app.events.Credentials;
import app.http2.HttpServiceInfo;
import app.messages.MessageFormatter;
import com.melvanix.gfp.client.GfpClient;
import registration2.BasicUnregistrationFailureDescriber;
import registration2.FailureDescriber;
import message2.NicknameMessage;
import message2.RegisterMessage;
import messaging.MessageBus;

public class IxdeBexUnregistrationHandler
        extends ServerNotificationHandler {
    private MessageBus eventBus;

    public IxdeBexUnregistrationHandler(GfpClient client, MessageBus eventBus,
                                         MessageFormatter messageFormatter) {
        super(client, messageFormatter);
        this.eventBus = eventBus;
    }

    @Override
    protected HttpServiceInfo buildRequest(String userData) {
        return new RequestFactory().checkIxdeBexUnregisterResponse(userData);
    }

    @Override
    protected FailureDescriber createChecker() {
        // This describer takes only the messageFormatter, with no supervisor name.
        return new BasicUnregistrationFailureDescriber(getMessageFormatter());
    }

    @Override
    protected void onSuccess(String userData) {
        NicknameMessage message = new NicknameMessage(userData);
        eventBus.dispatch(message);
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
        // isSpecificProblem comes from the describer's isSpecificFailure for the same response
        // code that produced the problem.
        RegisterMessage message = new RegisterMessage(userData, problem, isSpecificProblem);
        eventBus.dispatch(message);
    }
}
