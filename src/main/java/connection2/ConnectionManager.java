/*
 * Interface that connects a SessionId with a ConnectionEvents callback, returning a
 * ConnectionListener, and manages ResultListener registration.
 */
package connection2;

import app.job.SessionId;

public interface ConnectionManager {
	ConnectionListener connect(SessionId id, ConnectionEvents events);

	void addResultListener(ResultListener listener);

	void removeResultListener(ResultListener listener);
}
