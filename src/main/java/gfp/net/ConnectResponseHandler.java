/*
 * Receives the outcome of a connect request: accepted, refused, or connection closed.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import java.util.Map;

interface ConnectResponseHandler {
    void onConnect(int playerId, String nick, long timestamp, Map params);

    void onConnectFailed(ErrorCode status);
    
    void onConnectionClosed(ErrorCode status);
}
