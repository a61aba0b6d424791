/*
 * Callback that receives the key of a GameSession when it is disposed.
 */
package app.session6;

import app.game2.GameSessionKey;

public interface SessionListener
{
	void onDisposed(GameSessionKey key);
}
