package app.pool;

/**
 * CONNECTED_WITH_DATA means a snapshot has already built the settings.
 */
enum PoolState {
    DISCONNECTED,
    CONNECTED,
    CONNECTED_WITH_DATA;
}
