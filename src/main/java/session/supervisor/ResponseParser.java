/*
 * Turns an HTTP service response into a SessionSupervisorInfoResponse. A 200 answer must carry a
 * body with at least two comma-separated tokens, the session id and the ticket id; any other
 * status is mapped through ResponseCodeMapper and both ids stay null.
 */
package session.supervisor;

import app.http.HttpServiceResponse;
import app.session5.SessionResponseCode;
import app.session5.SessionSupervisorInfo;
import message2.SessionSupervisorInfoResponse;

import java.util.StringTokenizer;

public class ResponseParser
{
	private ResponseCodeMapper codeMapper = new ResponseCodeMapper();

	public SessionSupervisorInfoResponse parseResponse(HttpServiceResponse response)
	{
		String sessionId = null;
		String ticketId = null;
		SessionResponseCode responseCode = SessionResponseCode.OK;

		if (codeMapper.isSuccessCode(response.getCode().getValue()))
		{
			boolean gotValidResponse = false;
			String body = response.getBody();

			if (body != null)
			{
				// body is "<sessionId>,<ticketId>"
				StringTokenizer tokenizer = new StringTokenizer(body, ",");
				if (tokenizer.hasMoreTokens())
				{
					sessionId = tokenizer.nextToken().trim();
				}
				if (tokenizer.hasMoreTokens())
				{
					ticketId = tokenizer.nextToken().trim();
					// A second token is what makes the answer valid; any tokens after it are
					// ignored. For "abc, 17" the ids are "abc" and "17".
					gotValidResponse = true;
				}
			}

			if (!gotValidResponse)
			{
				// A null body or a single token gives this code, keeping any session id already
				// read. StringTokenizer skips empty tokens, so ",17" yields only "17" as session
				// id and also fails.
				responseCode = SessionResponseCode.WRONG_RESPONSE_FORMAT;
			}
		}
		else
		{
			responseCode = codeMapper.toResultCode(response.getCode().getValue());
		}

		SessionSupervisorInfo sessionSupervisorInfo = new SessionSupervisorInfo(sessionId, ticketId, responseCode);
		return new SessionSupervisorInfoResponse(sessionSupervisorInfo);
	}
}
