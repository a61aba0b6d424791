/*
 * Events that drive the heartbeat machine; both the machine and its queuing wrapper implement it,
 * so callers need not know which one they hold.
 */
package app.heartbeat;

import java.net.URL;

interface HeartbeatEvents {

    void disable();

    void onLoginStateChanged(boolean loggedIn);

    void onLinkReceived(URL completeUrl);

    void onHeartbeatTimer();

    void onLinkLookupTimer();

    void onHeartbeatTaskCompleted();

    void onHeartbeatTaskFailed(String message);
}
