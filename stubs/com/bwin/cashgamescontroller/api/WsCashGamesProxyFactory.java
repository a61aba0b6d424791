// Stand-in for the client API of the operator's cash-games controller web service
// (…cashgamescontroller.api), which no registry serves: only the members the client calls.
// The proxy sends each call as a GET of service "cashgamescontroller" over the GFP connection,
// e.g. /seatPlayerRequest?tableName=T1&seatIndex=3; an answer with status 200 is success.
package com.bwin.cashgamescontroller.api;

import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class WsCashGamesProxyFactory {
	private WsCashGamesProxyFactory() {
	}

	public static CashGamesControllerApi create(final GfpClient client) {
		return new CashGamesControllerApi() {
			public void seatPlayerRequest(String tableName, int seatIndex, final ResponseCallback<Void> callback) {
				String path;
				try {
					path = "/seatPlayerRequest?tableName=" + URLEncoder.encode(tableName, "UTF-8") + "&seatIndex=" + seatIndex;
				} catch (UnsupportedEncodingException cannotHappen) {
					throw new AssertionError("UTF-8 is unknown");
				}
				client.sendRequest(0, "cashgamescontroller", path, new HashMap(), new ResponseHandler() {
					public void onResponse(int requestId, int status, String message, Map headers, byte[] data) {
						if (status == 200) {
							callback.onSuccess(null);
						} else {
							callback.onFailure(new ErrorResponse(status + " " + new String(data)));
						}
					}

					public void onStatus(int status) {
						callback.onFailure(new ErrorResponse("request failed with status " + status));
					}
				});
			}
		};
	}
}
