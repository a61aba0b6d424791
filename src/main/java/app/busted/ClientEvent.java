package app.busted;

/**
 * Inputs to the busted state machine.
 */
enum ClientEvent {
    // Receive event that client player is busted and has no pending chip reservation requests
    CLIENT_PLAYER_BUSTED_NO_PENDING_CHIPS_RESERVATION,
    // Receive event that the hand is complete
    HAND_COMPLETE;
}
