/*
 * Callback invoked when the session identified by a SessionId has finished.
 */
package app.events;

import app.job.SessionId;

public interface Finishable {
	void onFinished(SessionId id);
}
