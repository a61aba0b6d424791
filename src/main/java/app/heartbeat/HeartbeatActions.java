/*
 * Side effects that the transition actions call through the state machine's actions field.
 * HeartbeatController implements them, and each timer's start and stop calls must alternate.
 */
package app.heartbeat;

import java.net.URL;

interface HeartbeatActions {

    void startLinkLookupTimer();

    void stopLinkLookupTimer();

    void requestLinkLookup();

    void startHeartBeatTimer();

    void stopHeartBeatTimer();

    void sendHeartBeat();

    void onHeartbeatTaskCompleted();

    void createHeartBeatTask(URL completeUrl);

    void subscribeForLoginNotifications();

    void unSubscribeForLoginNotifications();

    void onHeartbeatDisabled();
}
