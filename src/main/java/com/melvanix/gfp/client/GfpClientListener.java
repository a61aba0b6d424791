package com.melvanix.gfp.client;

import java.util.Map;

/**
 * Callbacks for one session. Errors arrive at three severities, each carrying an ErrorCode.
 */
public interface GfpClientListener {

	void onTick(long remainingTime);

	void onError(ErrorCode errorCode);

	void onWarning(ErrorCode errorCode);

	void onFatal(ErrorCode errorCode);

	void onEvent(final String path, final int uid, final String source, long lastTimestamp, Map headers);

}
