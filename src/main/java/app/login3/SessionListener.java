/*
 * Receives the session map fetched after configuration, or a failure notice.
 */
package app.login3;

import java.util.Map;

public interface SessionListener {
	void onSessionData(Map session);

	void onSessionFailed();
}
