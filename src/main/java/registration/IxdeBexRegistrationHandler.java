/*
 * Handles the server's push notice for an IxdeBex registration. The base class reads the waiting
 * list reference from the stream, buildRequest turns it into a check-response POST, and the reply
 * lands in onSuccess or onFailure. Each outcome is dispatched on the MessageBus with the same
 * reference: a TokenMessage on success, or a LoginMessage carrying the describer's Credentials on
 * failure.
 */
package registration;

import app.events.Credentials;
import app.http2.HttpServiceInfo;
import app.messages.MessageFormatter;
import com.melvanix.gfp.client.GfpClient;
import registration2.FailureDescriber;
import registration2.SngRegistrationFailureDescriber;
import message2.LoginMessage;
import message2.TokenMessage;
import messaging.MessageBus;

public class IxdeBexRegistrationHandler
        extends ServerNotificationHandler {
    private MessageBus eventBus;
    private String supervisorName;

    public IxdeBexRegistrationHandler(GfpClient client, MessageBus eventBus,
                                       MessageFormatter messageFormatter, String supervisorName) {
        super(client, messageFormatter);
        this.eventBus = eventBus;
        this.supervisorName = supervisorName;
    }

    @Override
    protected HttpServiceInfo buildRequest(String userData) {
        // A new RequestFactory is made per call; it has no fields, so this gives the same result
        // as reusing one.
        return new RequestFactory().checkIxdeBexRegisterResponse(userData);
    }

    @Override
    protected FailureDescriber createChecker() {
        // The messageFormatter comes from the base class, as no copy is kept here.
        return new SngRegistrationFailureDescriber(supervisorName, getMessageFormatter());
    }

    @Override
    protected void onSuccess(String userData) {
        TokenMessage message = new TokenMessage(userData);
        eventBus.dispatch(message);
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
        LoginMessage message = new LoginMessage(userData, problem, isSpecificProblem);
        eventBus.dispatch(message);
    }
}
