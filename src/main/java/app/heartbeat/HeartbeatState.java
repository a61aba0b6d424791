package app.heartbeat;

enum HeartbeatState {

    /**
     * Initial state, before the service is enabled or disabled.
     */
    START,

    /**
     * Final state; the service does nothing more.
     */
    DISABLED,

    /**
     * The heartbeat URL is not known yet; link lookups are requested on every
     * link lookup timer tick until a link is received.
     */
    INITIALIZING,

    /**
     * The link is known but the user is not logged in; no heartbeats are sent.
     */
    LOGGED_OUT,

    /**
     * The link service is acquired and the heartbeats are being sent.
     */
    LOGGED_IN
}
