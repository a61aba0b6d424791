/*
 * Sends the register request for an IxdeBex waiting list and judges the server's first reply.
 * handleRegisterRequest builds the POST through RequestFactory and sends it with the waiting
 * list's wire string as the tag. The dispatcher then calls the inherited onResponse, which uses
 * the SngRegistrationFailureDescriber from createChecker to choose between onSuccess and
 * onFailure, and both of those do nothing here.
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
import registration2.SngRegistrationFailureDescriber;
import message2.AmountFlagMessage;

public class IxdeBexRegisterRequestHandler extends RequestHandler {
    private RequestFactory requestFactory = new RequestFactory();
    private HttpRequestSender sender;
    private MessageFormatter messageFormatter;
    /**
     * Passed into each describer that createChecker builds, together with the formatter.
     */
    private String supervisorName;

    public IxdeBexRegisterRequestHandler(GfpClient client, MessageFormatter messageFormatter, String supervisorName) {
        sender = new HttpRequestDispatcher(client, this);
        this.messageFormatter = messageFormatter;
        this.supervisorName = supervisorName;
    }

    public void handleRegisterRequest(AmountFlagMessage request) {
        Log.getInstance().debug(this, "Handling IxdeBexRegisterRequestMessage");
        // The use-ticket flag and tournament password go into the request body, and the id is sent
        // through getIdString, while the tag below uses toWireString instead.
        HttpServiceInfo serviceInfo = requestFactory.createIxdeBexRegisterRequest(request.getWaitingListId(),
                request.isUseTicketRequested(), request.getTournamentPassword());
        sender.send(serviceInfo, new HttpRequestTag(request.getWaitingListId().toWireString()));
    }

    @Override
    protected FailureDescriber createChecker() {
        return new SngRegistrationFailureDescriber(supervisorName, messageFormatter);
    }

    @Override
    protected void onSuccess(String userData) {
    }

    @Override
    protected void onFailure(String userData, Credentials problem, boolean isSpecificProblem) {
    }
}
