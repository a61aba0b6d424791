/*
 * Table and tournament additions and removals, and player changes, that a TableEvent reports.
 */
package app.events2;

public enum TableEventType {

    PLAYER_ADDED,
    PLAYER_ANNOUNCED,
    TABLE_ADDED,
    TABLE_REMOVED,
    TOURNAMENT_ADDED,
    TOURNAMENT_REMOVED;

}
