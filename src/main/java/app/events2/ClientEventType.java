/*
 * Kinds of client-side change that a ClientEvent2 carries as its type.
 */
package app.events2;

public enum ClientEventType {

    NICK_NAME, TOURNAMENT_TICKETS_CHANGED, ROUND_TRIP, PLAYER_ID, SEAT_AT_CLIENT_CASHGAMES_TABLE_CHANGED;
    
}
