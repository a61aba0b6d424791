/*
 * View kinds used as the type of a TextEvent.
 */
package app.events2;

public enum ViewType {
    LOBBY_SUB_VIEW, LOBBY_TOP_VIEW, QUERY
}
