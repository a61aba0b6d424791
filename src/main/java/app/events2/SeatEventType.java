/*
 * Kinds of seat change that a SeatEvent reports, covering the seat's state and its player's
 * details.
 */
package app.events2;

public enum SeatEventType {
    SEAT_STATE_CHANGED,
    SEAT_PLAYER_CHANGED,
    SEAT_PLAYER_NICKNAME,
    SEAT_PLAYER_STACK,
    SEAT_PLAYER_AWAY,
    SEAT_PLAYER_ACTIVITY,
    SEAT_PLAYER_SITTING_OUT, 
    SEAT_PLAYER_ACTIVITY_DECISION_TIME,
    SEAT_PLAYER_TURN_TO_ACT

}
