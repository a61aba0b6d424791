/*
 * Checks how ResponseParser turns an HTTP status and body into a SessionSupervisorInfo code and
 * ids, and which resulting answers RandomRetryPolicy retries.
 */
package session.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.http.HttpResponseCode;
import app.http.HttpServiceResponse;
import app.session5.SessionResponseCode;
import app.session5.SessionSupervisorInfo;

import org.junit.Test;

public class ResponseParserTest {

    /**
     * Wraps the status and body in an HttpServiceResponse, parses it, and returns only the
     * supervisor info.
     */
    private SessionSupervisorInfo parse(int code, String body) {
        return new ResponseParser().parseResponse(new HttpServiceResponse(new HttpResponseCode(code), body))
                .getSessionSupervisorInfo();
    }

    @Test
    public void sessionAndTicketIdComeFromTheBody() {
        // The body splits at the comma into session id "abc" and ticket id "42"; the space after
        // the comma does not end up in the ticket id.
        SessionSupervisorInfo info = parse(200, "abc, 42");

        assertEquals(SessionResponseCode.OK, info.getResponseCode());
        assertEquals("abc", info.getSessionId());
        assertEquals("42", info.getTicketId());
    }

    @Test
    public void badAnswersGetTheirCodesAndOnlyTechnicalErrorsAreRetried() {
        // A 200 body without a comma is a format error. Status 4 maps to NO_SESSION_FOUND and 500
        // maps to TECHNICAL_ERROR, each with a null body.
        assertEquals(SessionResponseCode.WRONG_RESPONSE_FORMAT, parse(200, "abc").getResponseCode());
        assertEquals(SessionResponseCode.NO_SESSION_FOUND, parse(4, null).getResponseCode());
        assertEquals(SessionResponseCode.TECHNICAL_ERROR, parse(500, null).getResponseCode());

        RandomRetryPolicy policy = new RandomRetryPolicy(10, 20);
        // An answer with status 3 is retried and one with status 1 is not.
        assertTrue(policy.shouldRetry(parse(3, null)));
        assertFalse(policy.shouldRetry(parse(1, null)));
    }
}
