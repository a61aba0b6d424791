/*
 * Checks how HttpServiceDescriptor turns parameter names and values into an HttpServiceInfo: for
 * GET they are URL-encoded into the service path, for POST they form a url-encoded body with
 * matching headers. It also checks that HttpRequestDispatcher sends through a GfpClient and hands
 * the answer, together with the request's tag, to its ResponseListener. The GfpClient is a dynamic
 * proxy that keeps the request id and response handler, so the test can call the handler itself as
 * the server would.
 */
package app.http2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.session.ResponseListener;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ResponseHandler;

public class HttpServiceDescriptorTest {

    @Test
    public void getParametersGoEncodedIntoThePathInKeyOrder() {
        // Names and values are paired by position: user gets "Bob Smith" and q gets "a&b=c".
        HttpServiceInfo info = HttpServiceDescriptor.newGetService("/tour/find", "pfs-reg",
                new String[] {"user", "q"}).buildRequest(new String[] {"Bob Smith", "a&b=c"});

        assertTrue(info.isGet());
        // Form encoding turns the space into +, & into %26 and = into %3D, and the pairs follow
        // the order of the names array.
        assertEquals("/tour/find?user=Bob+Smith&q=a%26b%3Dc", info.getServicePath());
        // A GET carries no body.
        assertEquals(0, info.getQueryData().length);
    }

    @Test
    public void postParametersBecomeAFormBodyAndItsLength() {
        HttpServiceInfo info = HttpServiceDescriptor.newPostService("/register", "pfs-reg",
                new String[] {"function", "version"}, true, false).buildRequest(new String[] {"register", "1"});

        assertTrue(info.isPost());
        assertEquals("/register", info.getServicePath());
        assertArrayEquals("function=register&version=1".getBytes(), info.getQueryData());
        Map headers = info.getHeaders();
        assertEquals("application/x-www-form-urlencoded", headers.get("Content-Type"));
        // The length is the body's byte count: function=register is 17, the & makes 18, version=1
        // adds 9, giving 27.
        assertEquals("27", headers.get("Content-Length"));
    }

    @Test
    public void theResponseReachesTheListenerWithItsRequestTag() {
        final List handlers = new ArrayList();
        // Only sendRequest is recorded: args[0] is kept as the request id and args[4] as the
        // response handler; every call returns null.
        GfpClient client = (GfpClient) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GfpClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendRequest")) {
                        handlers.add(args[0]);
                        handlers.add(args[4]);
                    }
                    return null;
                });
        // Array slots let the anonymous listener hand the tag and response back to the test
        // method.
        final Object[] received = new Object[2];
        HttpRequestDispatcher dispatcher = new HttpRequestDispatcher(client, new ResponseListener() {
            public void onResponse(HttpRequestTag tag, HttpServiceResponse response) {
                received[0] = tag;
                received[1] = response;
            }
        });
        HttpRequestTag tag = new HttpRequestTag(4, "payload");

        dispatcher.send(HttpServiceInfo.newGet("pfs-reg", "/balance"), tag);
        ((ResponseHandler) handlers.get(1)).onResponse((Integer) handlers.get(0), 200, "OK", new HashMap(),
                "RESPONSE_CODE=0".getBytes());

        // The dispatcher must hand back the very tag object given to send, not a copy.
        assertSame(tag, received[0]);
        HttpServiceResponse response = (HttpServiceResponse) received[1];
        assertTrue(response.isValid());
        assertEquals(200, response.getCode().getValue());
        assertEquals("RESPONSE_CODE=0", response.getBody());
    }
}
