/*
 * Kinds of hand change that a HandEvent reports. The comma and semicolon after the last constant
 * are valid Java and add no further value.
 */
package app.events2;

public enum HandEventType {

    DISCARD_CARD_INITIATED,
    RESERVE_CREDITS_LIMITED,
    HAND_ID_UPDATED,
    HAND_FINISHED, 
    HAND_IN_PLAY_STATUS, 
    DEALER_BUTTON_POSITION, 
    RAKE, 
    POT_UPDATED, 
    OPENED, 
    COMMUNITY_CARDS_CHANGED, 
    HAND_COMPLETE, 
    ALL_IN_SEQUENCE_IN_PROGRESS, 
    PLAYER_MOVED_TABLE, 
    FOCUS_REQUESTED, DEAD_BET_ON_TABLE_UPDATED,
    ;
    
}
