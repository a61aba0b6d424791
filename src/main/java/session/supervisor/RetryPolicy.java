/*
 * Decides which supervisor responses trigger another attempt and how many milliseconds to wait
 * before it.
 */
package session.supervisor;

import app.session5.SessionSupervisorInfo;

public interface RetryPolicy
{
	boolean shouldRetry(SessionSupervisorInfo response);

	long getRetryDelay();
}
