/*
 * Callbacks a GfpClient caller supplies to hear of ping round trips, error codes at three
 * severities and a completed connection.
 */
package com.melvanix.gfp.client;

import java.util.Map;

public interface GfpClientListener {

	void onPong(long roundTripTime);

	void onError(ErrorCode errorCode);

	void onWarning(ErrorCode errorCode);

	void onFatal(ErrorCode errorCode);

	void onConnected(final String token, final int playerId, final String nick, long serverTime, Map properties);

}
