package app.busted;

/**
 * States of the busted state machine.
 */
enum BustedState {
    IDLE, // Idle state
    BUSTED_WAITING_FOR_HAND_COMPLETE;
}
