/*
 * Sends the unregister request for an IxdeBex waiting list and judges the server's first reply.
 * The request carries only the waiting list id. The inherited onResponse checks the parsed code
 * with a BasicUnregistrationFailureDescriber and calls onSuccess or onFailure, both of which are
 * empty, so this class posts no message either way.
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
import registration2.BasicUnregistrationFailureDescriber;
import registration2.FailureDescriber;
import message2.AmountMessage;

public class IxdeBexUnregisterRequestHandler extends RequestHandler {
    private RequestFactory requestFactory = new RequestFactory();
    private HttpRequestSender sender;
    private MessageFormatter messageFormatter;

    public IxdeBexUnregisterRequestHandler(GfpClient client, MessageFormatter messageFormatter) {
        sender = new HttpRequestDispatcher(client, this);
        this.messageFormatter = messageFormatter;
    }

    public void handleUnregisterRequest(AmountMessage request) {
        Log.getInstance().debug(this, "Handling IxdeBexUnregisterRequestMessage");
        HttpServiceInfo serviceInfo = requestFactory.createIxdeBexUnregisterRequest(request.getWaitingListId());
        // The wire string of the id becomes the tag's user data, and onResponse hands it back to
        // the callbacks.
        sender.send(serviceInfo, new HttpRequestTag(request.getWaitingListId().toWireString()));
    }

    @Override
    protected FailureDescriber createChecker() {
        return new BasicUnregistrationFailureDescriber(messageFormatter);
    }

    @Override
    protected void onSuccess(String userData) {
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
    }
}
