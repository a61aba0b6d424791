/*
 * Callback for each successful login, given the token, player, server time and raw properties.
 */
package app.session;

import java.util.Map;

public interface LoginListener {

	public void onLoginSuccess(String token, int playerId, String nickname, long serverTime, Map properties);
}
