/*
 * Receives the session map after login, or a failure notice.
 */
package app.login3;

import java.util.Map;

public interface LoginListener {
	void onLoginData(Map session);

	void onLoginFailed();
}
