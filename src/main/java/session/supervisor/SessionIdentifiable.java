/*
 * Lets request objects expose the session id used as the key for pending retries.
 */
package session.supervisor;

import app.job.SessionId;

public abstract interface SessionIdentifiable
{
	SessionId getSessionId();
}
