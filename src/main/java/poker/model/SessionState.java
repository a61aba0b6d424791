package poker.model;

/**
 * State of a player session.
 */
public enum SessionState {
    SITTING_OUT, SITTING_IN, BUSTED
}
