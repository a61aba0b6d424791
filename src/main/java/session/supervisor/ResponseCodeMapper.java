/*
 * Translates numeric service result codes into SessionResponseCode values; 200 alone counts as
 * success.
 */
package session.supervisor;

import app.session5.SessionResponseCode;

public class ResponseCodeMapper
{
	public boolean isSuccessCode(int code)
	{
		return 200 == code;
	}

	public SessionResponseCode toResultCode(int code)
	{
		switch (code)
		{
			case 200:
				return SessionResponseCode.OK;
			case 1:
				return SessionResponseCode.MISSING_PARAMETER;
			case 2:
				return SessionResponseCode.INVALID_PARAMETER_FORMAT;
			case 3:
				return SessionResponseCode.TECHNICAL_ERROR;
			case 4:
				return SessionResponseCode.NO_SESSION_FOUND;
		}
		// Any unlisted code, e.g. 500 or 5, becomes TECHNICAL_ERROR, which RandomRetryPolicy
		// treats as retryable.
		return SessionResponseCode.TECHNICAL_ERROR;
	}
}
