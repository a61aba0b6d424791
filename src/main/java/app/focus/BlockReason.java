package app.focus;

/**
 * Reasons for which focus requests are held back.
 */
public enum BlockReason {
    /**
     * Each value is one reason; the router blocks while any is held.
     */
    CHAT, GEOLOCATION_BLOCK, CLIENT_LOCK
}
