/*
 * Receives lifecycle events for sessions: start, load, stop, redirect to another session and
 * finish, plus notice of new configuration properties.
 */
package app.events;

import app.job.GameType;
import app.job.SessionId;

import java.util.Properties;

public interface ProcessListener extends Finishable {
	void onStarted(SessionId id, boolean firstLaunch, long processId, GameType gameType);
	void onLoaded(SessionId id);
	void onStopped(SessionId id);
	void onRedirect(SessionId id, SessionId targetId);
	void onConfigured(Properties properties);
}
