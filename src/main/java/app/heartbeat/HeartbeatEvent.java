package app.heartbeat;

/**
 * Events that drive the heartbeat state machine.
 */
enum HeartbeatEvent {

    /**
     * Enables the service: the link lookup timer starts and a first lookup is requested.
     * Lookups repeat until the link is received; then the login state is monitored and a
     * heartbeat is sent on every heartbeat timer tick while the user is logged in.
     */
    ENABLE,

    /**
     * Disables the service, e.g. when it is not enabled in the configuration or the user
     * logged in without a token.
     */
    DISABLE,

    /**
     * The user logged in.
     */
    USER_LOGIN,

    /**
     * The login state changed to anything other than logged in.
     */
    OTHER_LOGIN_STATE_CHANGE,

    /**
     * The controller retrieved the target URL and is ready to start sending heartbeats.
     */
    LINK_RECEIVED,

    /**
     * The heartbeat timer fired.
     */
    HEARTBEAT_TIMER,

    /**
     * The link lookup timer fired.
     */
    LINK_LOOKUP_TIMER,

    /**
     * A heartbeat task finished running, so the next heartbeat may be sent.
     */
    HEARTBEAT_TASK_COMPLETED

}
