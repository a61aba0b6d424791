/*
 * Checks that ListenerDispatcher delivers an HttpService answer to the listener on the Swing event
 * thread. Code OK arrives as onResponse and any other code as onError. Each test records every
 * callback as text holding the thread flag and the body or code.
 */
package ui.dispatch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.Test;

import app.http.HttpRequestMethod;
import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpService;
import app.http.HttpServiceResponse;

public class ListenerDispatcherTest {

    /** Answers every request at once, on the calling thread, with the given response. */
    private static HttpService answering(final HttpServiceResponse response) {
        // The stub answers before fetch or send returns, on the test thread, so a true flag in an
        // outcome shows the dispatcher moved the callback onto the event thread.
        return new HttpService() {
            public void fetch(String uri, HttpResponseListener listener) {
                listener.onResponse(response);
            }

            public void send(HttpRequestMethod method, String uri, Map params, HttpResponseListener listener) {
                listener.onResponse(response);
            }
        };
    }

    private static List outcomesOf(HttpService service) throws Exception {
        final List outcomes = new ArrayList();
        new ListenerDispatcher(service).fetch("http://lobby.example/x", new HttpResponseListener() {
            public void onResponse(HttpServiceResponse response) {
                outcomes.add(SwingUtilities.isEventDispatchThread() + " response " + response.getBody());
            }

            public void onError(HttpResponseCode code) {
                outcomes.add(SwingUtilities.isEventDispatchThread() + " error " + code);
            }
        });
        // An empty invokeAndWait returns once every event queued before it has run, so a callback
        // the dispatcher posted during fetch is in the list before the list is read.
        SwingUtilities.invokeAndWait(() -> { });
        return outcomes;
    }

    @Test
    public void anOkAnswerArrivesAsResponseOnTheEventThread() throws Exception {
        List outcomes = outcomesOf(answering(new HttpServiceResponse(HttpResponseCode.OK, "token=abc")));
        assertEquals("[true response token=abc]", outcomes.toString());
    }

    @Test
    public void anyOtherCodeArrivesAsError() throws Exception {
        // Both a code built from the number 500 and the UNAVAILABLE constant are expected as
        // onError, printed as their number.
        assertEquals("[true error 500]",
                outcomesOf(answering(new HttpServiceResponse(new HttpResponseCode(500), "oops"))).toString());
        assertEquals("[true error 503]",
                outcomesOf(answering(new HttpServiceResponse(HttpResponseCode.UNAVAILABLE))).toString());
    }
}
