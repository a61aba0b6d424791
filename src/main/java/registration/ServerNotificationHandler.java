/*
 * Base for the handlers attached to the notification channels. When a node message or data
 * arrives, it reads one length-prefixed string from the stream, asks the subclass for a check
 * request built from that string, and sends it with the string as the tag. The reply returns to
 * onResponse, which picks onSuccess or onFailure through the subclass's FailureDescriber. Losing a
 * node or the stream is only logged.
 */
package registration;

import app.events.Credentials;
import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.http2.HttpRequestDispatcher;
import app.http2.HttpServiceInfo;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.session.ResponseListener;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.Node;
import com.melvanix.gfp.client.StreamHandler;
import registration2.FailureDescriber;
import registration2.ResponseCodeParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

abstract class ServerNotificationHandler implements StreamHandler, ResponseListener {
    /**
     * Package-private dispatcher created with this object as its listener, so the check replies
     * reach onResponse.
     */
    HttpRequestDispatcher sender;
    private MessageFormatter messageFormatter;

    public ServerNotificationHandler(GfpClient client, MessageFormatter messageFormatter) {
        sender = new HttpRequestDispatcher(client, this);
        this.messageFormatter = messageFormatter;
    }

    @Override
    public void onNodeMessage(Node node, InputStream stream) {
        Log.getInstance().debug(this, "serverMessage: node: " + node + " " + stream);
        // The message text is attached as the tag, as in onData, so onResponse can pass it to
        // the callbacks.
        String userData = readMessage(stream);
        HttpServiceInfo serviceInfo = buildRequest(userData);
        sender.send(serviceInfo, new HttpRequestTag(userData));
    }

    @Override
    public void onData(InputStream stream) {
        Log.getInstance().debug(this, "serviceMessage: " + stream);
        String userData = readMessage(stream);
        HttpServiceInfo serviceInfo = buildRequest(userData);
        sender.send(serviceInfo, new HttpRequestTag(userData));
    }

    @Override
    public void onNodeUnreachable(Node node) {
        Log.getInstance().debug(this, "nodeUnreachable: node: " + node);
    }

    @Override
    public void onEnd() {
        Log.getInstance().debug(this, "serviceUnreachable");
    }

    // The message is a two-byte big-endian length followed by the body.
    private String readMessage(InputStream stream) {
        try {
            DataInputStream in = new DataInputStream(stream);
            byte[] header = new byte[2];
            in.readFully(header);
            // The length is the high byte times 256 plus the low byte, each masked to 0..255, so
            // the range is 0 to 65535; for example, header 0x01 0x02 gives 258 body bytes.
            // readFully fails with EOFException if the stream ends before that many bytes.
            byte[] body = new byte[256 * (header[0] & 0xFF) + (header[1] & 0xFF)];
            in.readFully(body);
            // Decoded with the platform default charset.
            return new String(body);
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked, so it reaches the caller of onNodeMessage or onData.
            throw new RuntimeException("Cannot handle tournament registration notification");
        }
    }

    @Override
    public void onResponse(HttpRequestTag tag, HttpServiceResponse response) {
        // This is the string readMessage returned, carried back through the tag.
        String userData = (String) tag.getUserData();
        FailureDescriber checker = createChecker();
        int code = new ResponseCodeParser().parseResponseCode(response);
        Log.getInstance().debug(this, "Second response : " + code);
        // Unlike RequestHandler, which tests isAccepted, this second step treats a code as success
        // when isDeclined returns true.
        if (checker.isDeclined(code))
            onSuccess(userData);
        else
            onFailure(userData, checker.describeFailure(code, userData), checker.isSpecificFailure(code));
    }

    /**
     * Lets subclasses reach the formatter given to the constructor.
     */
    protected MessageFormatter getMessageFormatter() {
        return messageFormatter;
    }

    protected abstract HttpServiceInfo buildRequest(String userData);

    protected abstract FailureDescriber createChecker();

    protected abstract void onSuccess(String userData);

    protected abstract void onFailure(String userData, Credentials problem, boolean isSpecificProblem);
}
