/*
 * Event kinds fed to the pool session state machine as PoolEventMessage triggers.
 */
package app.pool;

enum PoolEvent {
    CONNECTION_ESTABLISHED,
    CONNECTION_LOST,
    STATE_SNAPSHOT_RECEIVED,
    VIEW_ADDED
}
