/*
 * Sends registration, ticket and account balance queries as HTTP requests and turns the replies
 * back into messages. Each send method builds the request info from the service registry and sends
 * it with a numbered tag for its request kind. Only the account balance query also puts the
 * message's payload in the tag. onResponse parses the reply with that tag, copies the tag's user
 * data onto replies that carry a payload, and passes the result on with sendToServer.
 */
package app.session;

import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.http2.HttpRequestDispatcher;
import app.http2.HttpRequestSender;
import app.http2.HttpServiceInfo;
import app.http2.HttpServiceInfoFactory;
import app.http2.HttpServiceRegistryFactory;
import app.job.SessionId;
import app.logging.Log;
import message2.AbstractPayloadMessage;
import message2.AltProtocolVersionMessage;
import message2.ObjectPayloadMessage;
import message2.ProtocolV1Message;
import message2.ProtocolVersionMessage;
import message2.QueryXmlMessage;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.Messenger;

public class ServerRequestSender extends AbstractProxy implements ResponseListener {

    /**
     * Sends built requests; setResponseFactory can replace it with an HttpRequestDispatcher.
     */
    private HttpRequestSender responseFactory;
    /**
     * Builds the HttpServiceInfo for each outgoing message; it defaults to the built service
     * registry and can be replaced through setRequestFactory.
     */
    private HttpServiceInfoFactory requestFactory;
    /**
     * Parses a response into a message, using the tag it came with.
     */
    private MessageFactory responseTranslator;

    public ServerRequestSender(HttpRequestSender responseFactory, Messenger pipe) {
        super(pipe);
        this.responseFactory = responseFactory;
        responseTranslator = new MessageFactory();
        setRequestFactory(new HttpServiceRegistryFactory().buildServiceRegistry());
    }

    void setRequestFactory(HttpServiceInfoFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    public void sendFindRegistrationsRequest(ProtocolVersionMessage message) {
        Log.getInstance().debug(this, "Sending a TourFindRegistrationsRequestMessage");
        // Each request kind gets its own tag number, 1 to 4; this one is 1, with no payload
        // (null).
        HttpRequestTag tag = new HttpRequestTag(1, null);
        HttpServiceInfo requestInfo = requestFactory.buildServiceInfo(message);
        responseFactory.send(requestInfo, tag);
    }

    public void sendFindTicketsRequest(AltProtocolVersionMessage message) {
        Log.getInstance().debug(this, "Sending a TourFindTicketsRequestMessage");
        // Tag number 2, with no payload.
        HttpRequestTag tag = new HttpRequestTag(2, null);
        HttpServiceInfo requestInfo = requestFactory.buildServiceInfo(message);
        responseFactory.send(requestInfo, tag);
    }

    public void sendSngFindRegistrationsRequest(ProtocolV1Message message) {
        Log.getInstance().debug(this, "Sending a SNGFindRegistrationsRequestMessage");
        // Tag number 3, with no payload.
        HttpRequestTag tag = new HttpRequestTag(3, null);
        HttpServiceInfo httpServiceInfo = requestFactory.buildServiceInfo(message);
        responseFactory.send(httpServiceInfo, tag);
    }

    public void sendAccountBalanceRequest(QueryXmlMessage message) {
        // Widening to AbstractPayloadMessage gives access to getPayload for the tag.
        AbstractPayloadMessage message2 = message;
        sendAccountBalanceQuery(message2);
    }

    private void sendAccountBalanceQuery(AbstractPayloadMessage message) {
        Log.getInstance().debug(this, "performing AccountBalanceQueryRequestMessage");
        // Unlike the other three kinds, this tag carries the message's payload, so onResponse can
        // attach it to the reply.
        HttpRequestTag tag = new HttpRequestTag(4, message.getPayload());
        HttpServiceInfo info = requestFactory.buildServiceInfo(message);
        responseFactory.send(info, tag);
    }

    @Override
    public MessageFilter getMessageFilter() {
        // Application-wide session id rather than a table one, so the filter covers application
        // messages.
        SessionId sessionId = SessionId.forApplication();
        return new MessageFilter(sessionId);
    }

    @Override
    public void onResponse(HttpRequestTag tag, HttpServiceResponse httpResponse) {
        Message2 fromServer = responseTranslator.parseResponse(tag, httpResponse);
        // Passing upwards userdata
        Object data = tag.getUserData();
        // The user data is attached only to ObjectPayloadMessage replies; for tags 1 to 3 it is
        // null, so such a reply gets a null payload.
        if (fromServer instanceof ObjectPayloadMessage) {
            ((ObjectPayloadMessage) fromServer).setPayload(data);
        }
        sendToServer(fromServer);
    }

    /**
     * Replaces the sender used by every later send call.
     */
    public void setResponseFactory(HttpRequestDispatcher responseFactory) {
        this.responseFactory = responseFactory;
    }


}
